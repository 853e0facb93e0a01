package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils

internal fun String.translate(context: Context): String {
    return ResUtils.getString(context, this)
}

/**
 * The lookup uses the given language instead of the SDK's current one.
 */
internal fun String.translate(context: Context, language: Language): String {
    return ResUtils.getString(context, language, this)
}

/** The text of a translation key, in the given language or else the SDK's. */
@JvmName("translateKey")
internal fun translate(key: String, context: Context, language: Language? = null): String =
    language?.let { key.translate(context, it) } ?: key.translate(context)
