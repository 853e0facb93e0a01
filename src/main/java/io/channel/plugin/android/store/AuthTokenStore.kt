/*
 * Keeps auth token entities in an EntityMapState on a shared store instance obtained through
 * get(). Reset clears that map.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState

import io.channel.plugin.android.store.model.AuthTokenEntity

class AuthTokenStore : Store() {

    companion object {
        @JvmStatic
        fun get(): AuthTokenStore {
            return getInstance(AuthTokenStore::class.java)
        }
    }

    val authTokens: EntityMapState<AuthTokenEntity> = EntityMapState()

    override fun reset() {
        authTokens.reset()
    }
}
