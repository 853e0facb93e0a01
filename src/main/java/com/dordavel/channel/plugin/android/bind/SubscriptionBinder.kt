package com.dordavel.channel.plugin.android.bind

import rx.Subscription

/** Binder over an Rx subscription: running until it completes, fails or is unbound. */
class SubscriptionBinder(private val subscription: Subscription) : Binder() {

    /**
     * Unsubscribing cannot be undone, so once false this stays false.
     */
    override val isRunning: Boolean
        get() = !subscription.isUnsubscribed

    override fun unbind() {
        subscription.unsubscribe()
    }
}
