package com.dordavel.channel.plugin.android.bind

import rx.Subscription

/**
 * Binding of a callback to store states; revoke() calls it again with the current values.
 */
class StoreBinder(
    private val subscription: Subscription,
    private val emitCurrent: () -> Unit,
) : Binder() {

    override val isRunning: Boolean
        get() = !subscription.isUnsubscribed

    /**
     * Re-emits only while subscribed; after unbind() it does nothing.
     */
    fun revoke() {
        if (isRunning) emitCurrent()
    }

    override fun unbind() {
        subscription.unsubscribe()
    }
}
