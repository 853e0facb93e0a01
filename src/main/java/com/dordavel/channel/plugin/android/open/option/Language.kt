package com.dordavel.channel.plugin.android.open.option

import java.util.Locale

/** The SDK's language option; its string form is the language code sent to the server. */
enum class Language(val code: String) {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja"),
    ;

    /**
     * The bare code, e.g. "ko", so the value can go into requests as it is.
     */
    override fun toString(): String = code

    companion object {
        /** The option of this code, else English. */
        @JvmStatic
        fun fromCode(code: String?): Language =
            entries.firstOrNull { it.code == code } ?: ENGLISH

        /**
         * A device locale other than en, ko or ja falls back to English.
         */
        @JvmStatic
        fun device(): Language = fromCode(Locale.getDefault().language)
    }
}
