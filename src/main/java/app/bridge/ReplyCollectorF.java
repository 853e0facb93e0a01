package app.bridge;

import he.ApiClient.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Collector: 성공 시 값을 리스트 [0]에 넣고 callback.onResult(리스트)를 호출. 오류 시 ResultBridge.toErrorList 결과를 전달.
 */
class ReplyCollectorF implements ResultBridge.ValueCallback2<List<String>> {
    final ArrayList result;
    final ListCallback callback;

    ReplyCollectorF(ArrayList result, ListCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void success(List<String> value) {
        // Inserts the whole string list as one element at index 0, not its items. Existing entries
        // shift right, and a null value is still inserted.
        result.add(0, value);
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
