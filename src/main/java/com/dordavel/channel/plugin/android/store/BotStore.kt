/*
 * Keeps the bots by id and the id of the default one; BotSelector.getDefaultBot looks the first up
 * with the second.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.MapState
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Bot

class BotStore : Store() {

    companion object {
        @JvmStatic
        fun get(): BotStore {
            return getInstance(BotStore::class.java)
        }
    }

    @JvmField
    val bots: MapState<Bot> = MapState()
    /**
     * While null, MapState.get returns null, so no default bot is found.
     */
    @JvmField
    val defaultBotId: State<String?> = State(null)

    override fun reset() {
        bots.reset()
        defaultBotId.reset()
    }
}
