package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.PairMapState
import io.channel.plugin.android.feature.chat.enumerate.InputMode

/**
 * Drafts of the chat input by user chat id: the text typed and the input mode it was typed in.
 */
class TypingTextSaveStore : Store() {

    companion object {
        @JvmStatic
        fun get(): TypingTextSaveStore {
            return getInstance(TypingTextSaveStore::class.java)
        }
    }

    val savedTexts: PairMapState<String, String> = PairMapState()
    val savedInputModes: PairMapState<String, InputMode> = PairMapState()

    /**
     * Reset drops all drafts, so a new user doesn't see the previous user's typed text.
     */
    override fun reset() {
        savedTexts.reset()
        savedInputModes.reset()
    }
}
