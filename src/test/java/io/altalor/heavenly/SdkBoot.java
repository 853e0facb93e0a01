package io.altalor.heavenly;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.Api;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.altalor.heavenly.server.MessagingServer;

/** Tests' boot of the SDK against the messaging server's stand-in, and waiting for its answers. */
public final class SdkBoot {

    private SdkBoot() {
    }

    /** Starts the stand-in with the seed and boots the SDK on it as the member; true when booted. */
    public static MessagingServer boot(String memberId, AtomicReference<Boolean> booted) throws Exception {
        MessagingServer server = MessagingServer.start(MessagingServer.SEED);
        System.setProperty(Api.ENDPOINT_PROPERTY, server.url());
        ChannelIO.initialize(RuntimeEnvironment.getApplication());
        // The reference stays null until boot answers, then holds true on success or false on
        // error. A failed boot therefore still returns, and callers check the value.
        ChannelIO.boot("plugin-key-1", memberId, error -> booted.set(error == null));
        await(() -> booted.get() != null);
        return server;
    }

    public static MessagingServer boot() throws Exception {
        return boot("member-1", new AtomicReference<>());
    }

    public static void stop(MessagingServer server) throws Exception {
        // The endpoint is cleared so that later tests do not send requests to a stopped server.
        System.clearProperty(Api.ENDPOINT_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        // This gives a 10 s limit before an AssertionError. yield instead of sleep keeps the loop
        // busy while letting server threads run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
