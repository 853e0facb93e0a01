package com.dordavel.channel.plugin.android.network

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * One REST request, set up with its callbacks and started by call() / run(): it runs on an I/O
 * thread and calls back on the main thread, after onResult (the SDK's own use of the result). onError gets the failure as a RetrofitException;
 * onComplete runs after the result or the failure. The Binder it returns stops it.
 */
class RestRequest<T>(
    private val observable: Observable<T>,
    private val onStart: () -> Unit = {},
    private val onFinish: () -> Unit = {},
    private val onResult: (T) -> Unit = {},
) {
    private var errorAction: Action1<RetrofitException>? = null
    private var completeAction: Action0? = null

    fun onError(action: Action1<RetrofitException>): RestRequest<T> = apply { errorAction = action }

    fun onComplete(action: Action0): RestRequest<T> = apply { completeAction = action }

    fun call(): Binder = call(Action1 { })

    fun callWithoutResult(action: Action0): Binder = call(Action1 { action.call() })

    // The result reaches action after onResult has run; failures are seen only through onError().
    fun call(action: Action1<T>): Binder = run(object : RestSubscriber<T>() {
        override fun onNext(result: T) {
            action.call(result)
        }
    })

    fun run(subscriber: RestSubscriber<T>): Binder {
        // onStart runs on the caller's thread before subscribing. onFinish runs on unsubscribe,
        // which Rx also does after a result stream ends or fails.
        onStart()
        val subscription = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe { onFinish() }
            .subscribe(object : Subscriber<T>() {
                override fun onNext(result: T) {
                    // onResult runs first, so the caller's callback sees its effects.
                    onResult(result)
                    subscriber.onNext(result)
                }

                override fun onError(e: Throwable) {
                    // Every failure is wrapped into one type; an HTTP error keeps its status code.
                    val error = RetrofitException.from(e)
                    errorAction?.call(error)
                    subscriber.onError(error)
                    // A failure also runs the complete callbacks, so cleanup placed in onComplete
                    // runs either way.
                    completeAction?.call()
                    subscriber.onCompleted()
                }

                override fun onCompleted() {
                    completeAction?.call()
                    subscriber.onCompleted()
                }
            })
        // Stopping this unsubscribes, drops callbacks not yet delivered, and triggers onFinish.
        return SubscriptionBinder(subscription)
    }
}
