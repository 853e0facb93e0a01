/*
 * Keeps the current channel and its fetch state in one shared store instance. ChannelSelector and
 * LoungeSelector bind to channelState, so each set() re-runs their callbacks at once; reset() puts
 * both values back to null.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.FetchState
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Channel

class ChannelStore : Store() {

    companion object {
        @JvmStatic
        fun get(): ChannelStore {
            return getInstance(ChannelStore::class.java)
        }
    }

    @JvmField
    val channelState: State<Channel?> = State(null)
    @JvmField
    val channelFetchState: State<FetchState?> = State(null)

    override fun reset() {
        channelState.reset()
        channelFetchState.reset()
    }
}
