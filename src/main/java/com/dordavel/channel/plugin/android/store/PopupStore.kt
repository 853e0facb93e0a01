package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class PopupStore : Store() {

    companion object {
        @JvmStatic
        fun get(): PopupStore {
            return getInstance(PopupStore::class.java)
        }
    }

    /** The message waiting to be shown as a popup over the SDK's screens (null: none). */
    @JvmField
    val popupMessage: State<Any?> = State(null)

    /**
     * Reset drops any waiting popup, so a previous user's message isn't shown after a new boot.
     */
    override fun reset() {
        popupMessage.reset()
    }
}
