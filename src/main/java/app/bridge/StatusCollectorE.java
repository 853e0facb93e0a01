package app.bridge;

import he.ApiClient.ListCallback;

import java.util.ArrayList;

/**
 * Collector: 성공 시 null을 리스트 [0]에 넣고 callback.onResult(리스트)를 호출. 오류 시 ResultBridge.toErrorList 결과를 전달.
 */
class StatusCollectorE implements ResultBridge.VoidCallback {
    final ArrayList result;
    final ListCallback callback;

    StatusCollectorE(ArrayList result, ListCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Null fills index 0 so success has the same list shape as the value collectors. Any
        // existing entries shift right.
        result.add(0, null);
        callback.onResult(result);
    }

    @Override
    public void error(Throwable t) {
        // On error the shared result list is left untouched, and a new list goes to the callback
        // instead.
        ArrayList<Object> errAL = ResultBridge.toErrorList(t);
        callback.onResult(errAL);
    }
}
