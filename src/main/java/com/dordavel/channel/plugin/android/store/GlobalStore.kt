/*
 * Holds the session token in one shared store instance; reset() clears it to null, so
 * Store.resetAll drops the token along with the user's data.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class GlobalStore : Store() {

    companion object {
        @JvmStatic
        fun get(): GlobalStore {
            return getInstance(GlobalStore::class.java)
        }
    }

    /** The user's session token, sent as x-session. */
    @JvmField
    val jwt: State<String?> = State(null)

    override fun reset() {
        jwt.reset()
    }
}
