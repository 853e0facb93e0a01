/*
 * Holds the current user; null until set and again after reset(), and UserSelector.bindUser passes
 * that null on to its callback.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class UserStore : Store() {

    companion object {
        @JvmStatic
        fun get(): UserStore {
            return getInstance(UserStore::class.java)
        }
    }

    @JvmField
    val user: State<User?> = State(null)

    override fun reset() {
        user.reset()
    }
}
