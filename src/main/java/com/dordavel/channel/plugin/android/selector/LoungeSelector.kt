package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.binder.Binder3

/**
 * The language value itself is unused; its changes only trigger a new fetch. Each change while
 * READY fetches again, even for the same channel.
 */
object LoungeSelector {

    /**
     * Asks for the lounge data: at bind time and again whenever the connection becomes ready, the
     * channel or the language changes, while the SDK is connected and has a channel.
     */
    fun bindFetchEvent(action: () -> Unit): Binder =
        Binder3(SocketStore.get().socketState, ChannelStore.get().channelState, SettingsStore.get().language)
            .bind { socketStatus, channel, _ ->
                if (socketStatus == SocketStatus.READY && channel != null) action()
            }
}
