package com.dordavel.channel.plugin.android.activity.chats.enumerate;

/** The read-all button: some chat has unread messages, a read-all is running, or all are read. */
public enum ChatsReadState {
    HAS_UNREAD,
    /**
     * Set while a read-all runs, whatever the counts.
     */
    READING,
    ALL_READ
}
