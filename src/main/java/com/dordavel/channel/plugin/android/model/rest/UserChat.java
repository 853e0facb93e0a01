/*
 * Holds one user chat as read-only fields, every one nullable except id. Its getId() satisfies
 * Entity, and that id is the key under which UserChatStore.userChats, a MapState, keeps the chat,
 * so adding a second chat with the same id replaces the first one.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import io.channel.plugin.android.model.entity.Entity;

/** A chat of the user with the channel. */
public class UserChat implements Entity {
    private String id;
    @Nullable
    private String state;
    @Nullable
    private String assigneeId;
    @Nullable
    private String frontMessageId;
    @Nullable
    private String handling;
    @Nullable
    private Long createdAt;
    @Nullable
    private Long updatedAt;

    @Override
    public String getId() {
        return id;
    }

    /** "opened" or "closed". */
    @Nullable
    public String getState() {
        return state;
    }

    @Nullable
    public String getAssigneeId() {
        return assigneeId;
    }

    @Nullable
    public String getFrontMessageId() {
        return frontMessageId;
    }

    @Nullable
    public String getHandling() {
        return handling;
    }

    @Nullable
    public Long getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public Long getUpdatedAt() {
        return updatedAt;
    }
}
