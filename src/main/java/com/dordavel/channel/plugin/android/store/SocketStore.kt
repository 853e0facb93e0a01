/*
 * Holds the connection status, DISCONNECTED until set otherwise and again after reset().
 * LoungeSelector runs its fetch only while this is READY and a channel is present.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class SocketStore : Store() {

    companion object {
        @JvmStatic
        fun get(): SocketStore {
            return getInstance(SocketStore::class.java)
        }
    }

    @JvmField
    val socketState: State<SocketStatus> = State(SocketStatus.DISCONNECTED)

    override fun reset() {
        socketState.reset()
    }
}
