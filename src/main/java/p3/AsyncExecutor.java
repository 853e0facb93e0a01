package p3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Async Task 를 실행 하는 하는 class
 * thread 의 lock 을 방지 하기 위해 일정 시간 이후 cancel 을 하도록 한다.
 */
public class AsyncExecutor {

    private final Handler mainHandler;
    /**
     * Created lazily and reset to null by shutdown, so a later submitTask builds a fresh pool.
     */
    private ExecutorService executor;

    public AsyncExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            int cpu_num = Runtime.getRuntime().availableProcessors();
            // One worker per available core, for example 4 cores give 4 threads; further tasks
            // queue.
            executor = Executors.newFixedThreadPool(cpu_num);
        }
        return executor;
    }

    private <T> void scheduleTimeout(final Future<T> future, long timeOut, final Runnable onTimeout) {

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the cancel when the task already finished, so onTimeout runs only for a
                // task still pending.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Logger.warn("AsyncExecutor", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        // Runs on the main thread because the check is posted through mainHandler.
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeOut * .95));

    }

    /**
     * ThreadPool 에서 thread 를 갖고 와서 Callback 함수를 호출한다.
     * @param callable 실행되는 callback 함수.
     * @param timeout 최대 수행 시간(ms)
     * @param onTimeout timeout 발생시 실행 되는 callback 함수
     */
    public <T> Future<T> submitTask(Callable<T> callable, long timeout, Runnable onTimeout) {
        try {
            Future<T> future = getExecutor().submit(callable);
            scheduleTimeout(future, timeout, onTimeout);
            return future;
        } catch (Exception e) {
            Logger.warn("AsyncExecutor", "Async task throws exception " + e);
            return null;
        }
    }

    /**
     * 메인스레드의 Handler 를 리턴 한다.
     */
    public Handler getMainHandler() {
        return mainHandler;
    }

    public void postDelayed(Runnable task, long milli) {
        // current thread interrupted 가 걸린 상태라면 무시
        if (Thread.interrupted()) {
            return;
        }

        mainHandler.postDelayed(task, milli);
    }

    public void post(Runnable task) {
        // current thread interrupted 가 걸린 상태라면 무시
        if (Thread.interrupted()) {
            return;
        }

        mainHandler.post(task);
    }


    public void shutdown() {
        // Not synchronized; calling this concurrently with submitTask can race on the executor
        // field.
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
