package com.dordavel.channel.plugin.android.enumerate

/** The "start a new chat" button: usable, shown but not usable, or not shown. */
enum class StartButtonState {
    /**
     * Only ENABLED lets the user start a chat.
     */
    ENABLED,
    DIMMED,
    DISABLED,
}
