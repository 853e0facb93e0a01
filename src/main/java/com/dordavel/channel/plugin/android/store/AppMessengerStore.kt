/*
 * Keeps the app messengers collection in one store instance, got through get(), which
 * Store.getInstance creates on first use.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class AppMessengerStore : Store() {

    companion object {
        @JvmStatic
        fun get(): AppMessengerStore {
            return getInstance(AppMessengerStore::class.java)
        }
    }

    /** The app messengers the channel is reachable on (from the boot). */
    @JvmField
    val appMessengers: State<Collection<AppMessenger>?> = State(null)

    /**
     * Sets the collection back to null, its initial value, and that reaches every binder of it.
     */
    override fun reset() {
        appMessengers.reset()
    }
}
