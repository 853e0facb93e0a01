/*
 * Carries a page of messages with lists of managers and bots. The lists are not joined here, so a
 * caller matches each message to an entry by its personType and personId.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;

import java.util.List;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Manager;

/** One page of a chat's messages (oldest first); next is the cursor of the older page. */
public class MessagesRepo {
    @Nullable
    private String next;
    /**
     * Each list is returned as held, not replaced by an empty one, so a loop over it needs a null
     * check first.
     */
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
