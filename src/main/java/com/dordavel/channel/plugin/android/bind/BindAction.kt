package com.dordavel.channel.plugin.android.bind

/**
 * Keys of an owner's binding slots: binding a second binder under the same key unbinds the first.
 */
enum class BindAction {
    /**
     * Only these keys can be checked or unbound one by one through Binder's static methods.
     */
    BIND_USER,
    BIND_BOT,
    BIND_COLOR,
    BIND_SOCKET,
    BIND_SOCKET_STATE,
    BIND_SETTINGS_PROFILE,
    BIND_USER_SETTINGS,
    FETCH_LOUNGE,
    FETCH_USER_CHATS,
    GET_LOUNGE_MEDIA,
    LEAVE_CHAT,
    READ_CHATS,
}
