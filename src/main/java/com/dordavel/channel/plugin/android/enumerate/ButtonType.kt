package com.dordavel.channel.plugin.android.enumerate

/**
 * Predefined dialog buttons: the translation key of the label each one shows.
 */
enum class ButtonType(val textKey: String) {
    /**
     * The key is kept as given, dots included; nothing in the enum resolves it.
     */
    CANCEL("ch.common.cancel"),
}
