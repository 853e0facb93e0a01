package com.dordavel.channel.plugin.android.enumerate

/** Kinds of SDK requests and events, for listeners and for "is one of these running". */
enum class ActionType {
    /**
     * First-page chat load; Api picks it when since is null.
     */
    REQUEST_USER_CHATS,
    REQUEST_USER_CHATS_CONTINUOUS,
    MESSENGER_CLOSED,
}
