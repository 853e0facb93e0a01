/*
 * Holds a page of chats with parallel lists of sessions, messages, managers and bots. The lists
 * are not joined here: a caller matches them up, for example a Session to its chat by getChatId,
 * which Session also returns as its id.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

import java.util.List;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Manager;

/** One page of the user's chats, with what their rows show; next is the cursor of the next page. */
public class UserChatsRepo {
    /**
     * Each field, the cursor included, is returned as held, so null passes through unchanged and
     * no list becomes empty on its own.
     */
    @Nullable
    private String next;
    @Nullable
    private List<UserChat> userChats;
    @Nullable
    private List<Session> sessions;
    @Nullable
    private List<Message> messages;
    @Nullable
    private List<Manager> managers;
    @Nullable
    private List<Bot> bots;

    @Nullable
    public String getNext() {
        return next;
    }

    @Nullable
    public List<UserChat> getUserChats() {
        return userChats;
    }

    @Nullable
    public List<Session> getSessions() {
        return sessions;
    }

    @Nullable
    public List<Message> getMessages() {
        return messages;
    }

    @Nullable
    public List<Manager> getManagers() {
        return managers;
    }

    @Nullable
    public List<Bot> getBots() {
        return bots;
    }
}
