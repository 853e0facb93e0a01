/*
 * Holds the language and two flags that start as true. language starts as Language.device(), read
 * when get() first makes the store, and a change to it can make LoungeSelector fetch the lounge
 * again.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class SettingsStore : Store() {

    companion object {
        @JvmStatic
        fun get(): SettingsStore {
            return getInstance(SettingsStore::class.java)
        }
    }

    @JvmField
    val language: State<Language> = State(Language.device())
    @JvmField
    val showTranslation: State<Boolean> = State(true)
    @JvmField
    val raiseSoundVibrate: State<Boolean> = State(true)

    override fun reset() {
        // settings are the device's and outlive a user's data
    }
}
