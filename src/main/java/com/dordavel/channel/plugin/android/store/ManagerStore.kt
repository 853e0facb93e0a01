/*
 * Keeps managers by id, the ids of followed managers and the current operators, in one shared
 * store instance.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.MapState
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity

class ManagerStore : Store() {

    companion object {
        @JvmStatic
        fun get(): ManagerStore {
            return getInstance(ManagerStore::class.java)
        }
    }

    /**
     * A MapState keyed by each manager's id; adding one with a known id replaces the stored one.
     */
    @JvmField
    val managers: MapState<Manager> = MapState()

    /** Managers the user follows (shown on the lounge), in order. */
    @JvmField
    val followingManagerIds: State<Iterable<String>?> = State(null)

    /** Who answers now: the channel's operators. */
    @JvmField
    val operators: State<Collection<ProfileEntity>?> = State(null)

    /**
     * Empties the map and sets both lists back to null.
     */
    override fun reset() {
        managers.reset()
        followingManagerIds.reset()
        operators.reset()
    }
}
