/*
 * Describes text that is produced on demand from an Android Context, either returned exactly as
 * stored or looked up by a translation key.
 */
package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.extension.translate

internal interface TextSpec {

    fun getText(context: Context): CharSequence?

    data class Plain(private val text: CharSequence?) : TextSpec {
        override fun getText(context: Context): CharSequence? {
            return text
        }
    }

    data class Translate(
        private val translationKey: String?,
        private val mapper: (String) -> CharSequence = { it }
    ) : TextSpec {
        override fun getText(context: Context): CharSequence? {
            // Falls back to a null language when the settings store cannot provide one
            val language: Language? = runCatching {
                SettingsStore.get().language.get()
            }.getOrNull()
            // A null key yields null without calling mapper; otherwise the key is translated in
            // the stored language if there is one, or through the context-only overload, and
            // mapper shapes the result.
            return translationKey?.let {
                (language?.let { l -> it.translate(context, l) } ?: it.translate(context)).let(mapper)
            }
        }
    }
}
