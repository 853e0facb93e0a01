package com.dordavel.channel.plugin.android.network;

import rx.Subscriber;

/**
 * Receives one request's result; each callback is optional. Errors arrive as RetrofitException.
 */
public abstract class RestSubscriber<T> extends Subscriber<T> {

    /**
     * Override only the callbacks you need; a failure that no override handles is ignored.
     */
    @Override
    public void onNext(T result) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}
