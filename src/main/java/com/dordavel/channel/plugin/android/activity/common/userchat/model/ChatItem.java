package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;

import io.channel.plugin.android.model.entity.ProfileEntity;

/** A row of a chat list. */
public abstract class ChatItem {

    /** The id of the item: the user chat's id. */
    @Nullable
    public abstract String getId();

    /** The chat the row opens. */
    public abstract String getSubKey();

    /** Who answers in the chat: the assignee, or the channel. */
    @Nullable
    public abstract ProfileEntity getHost();

    /**
     * Null when the latest message is unknown. The row then shows neither text nor file.
     */
    @Nullable
    public abstract Message getLastMessage();

    /**
     * Rows sort by this, newest first.
     */
    public abstract long getUpdatedAt();

    /** The count on the row's badge. */
    public abstract int getAlert();
}
