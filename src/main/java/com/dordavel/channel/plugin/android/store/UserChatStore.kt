/*
 * Caches the user chat list: chats, sessions and latest messages, each a MapState keyed by entity
 * id, with the paging cursor and fetch state beside them. reset() empties the maps and sets the
 * rest to null, so a reset store looks as if nothing was fetched yet.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.FetchState
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.MapState
import com.dordavel.channel.plugin.android.store.state.State

class UserChatStore : Store() {

    companion object {
        @JvmStatic
        fun get(): UserChatStore {
            return getInstance(UserChatStore::class.java)
        }
    }

    @JvmField
    val userChats: MapState<UserChat> = MapState()
    /**
     * Keyed by each Session's own id, as MapState keys every entity by its id.
     */
    @JvmField
    val sessions: MapState<Session> = MapState()
    /** The latest message of each chat in the list. */
    @JvmField
    val messages: MapState<Message> = MapState()

    /** Paging cursor of the user chat list; null when the last page is in. */
    @JvmField
    val next: State<String?> = State(null)
    @JvmField
    val userChatsFetchState: State<FetchState?> = State(null)

    override fun reset() {
        userChats.reset()
        sessions.reset()
        messages.reset()
        next.reset()
        userChatsFetchState.reset()
    }
}
