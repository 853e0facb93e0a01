/*
 * Wraps a StatusData result for a ListCallback. On success the value goes to index 0 of the
 * caller's list and that list is sent. On error a new list from the throwable is sent.
 */
package app.bridge;

import he.ApiClient.ListCallback;

import java.util.ArrayList;

/**
 * Collector: 성공 시 값을 리스트 [0]에 넣고 callback.onResult(리스트)를 호출. 오류 시 ResultBridge.toErrorList 결과를 전달.
 */
class StatusCollectorD implements ResultBridge.ValueCallback2<ResultBridge.StatusData> {
    final ArrayList result;
    final ListCallback callback;

    StatusCollectorD(ArrayList result, ListCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void success(ResultBridge.StatusData value) {
        result.add(0, value);
        callback.onResult(result);
    }

    @Override
    public void error(Throwable t) {
        // The error list replaces the caller's list, so entries the caller had placed in it do not
        // reach the receiver on failure.
        ArrayList<Object> errAL = ResultBridge.toErrorList(t);
        callback.onResult(errAL);
    }
}
