package com.dordavel.channel.plugin.android.activity.chat.model;

/**
 * An item of a chat's message list, told apart from the others by its primary key.
 */
public interface MessageItem {
    /**
     * Must stay unique within one list and the same across updates.
     */
    Object getPrimaryKey();
}
