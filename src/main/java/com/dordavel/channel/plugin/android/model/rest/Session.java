package com.dordavel.channel.plugin.android.model.rest;

import io.channel.plugin.android.model.entity.Entity;

/** The user's read state in one chat: alert and unread counts. */
public class Session implements Entity {
    private String chatId;
    /**
     * Primitives, so counts absent from the data read as 0.
     */
    private int alert;
    private int unread;

    /** A session is kept by its chat: its id is the chat's. */
    @Override
    public String getId() {
        return chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public int getAlert() {
        return alert;
    }

    public int getUnread() {
        return unread;
    }
}
