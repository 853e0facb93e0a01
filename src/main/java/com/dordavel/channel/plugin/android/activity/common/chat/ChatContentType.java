package com.dordavel.channel.plugin.android.activity.common.chat;

/** What a chat screen is opened on. */
public enum ChatContentType {
    /**
     * The only kind there is.
     */
    USER_CHAT
}
