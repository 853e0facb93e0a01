/*
 * Holds the app-wide appearance setting as a single State on a shared store instance, with LIGHT
 * as the initial value.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.model.Appearance

class AppearanceStore : Store() {

    companion object {
        @JvmStatic
        fun get(): AppearanceStore {
            return getInstance(AppearanceStore::class.java)
        }

        @JvmStatic
        fun getCurrentAppearance(): Appearance {
            // Passes LIGHT to orElse as the fallback for the state's current value.
            return get().appearance.get().orElse(Appearance.LIGHT)
        }
    }

    val appearance: State<Appearance> = State(Appearance.LIGHT)

    override fun reset() {
        // no reset here
    }
}
