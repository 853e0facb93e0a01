/*
 * Holds one chat with its session, a message, the managers and a bot as separate nullable fields,
 * each returned as held. Nothing here links them, so a caller pairs the message with its author
 * through Message's personType and personId.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

import java.util.List;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Manager;

/** One chat with its session, front message and the people in it. */
public class UserChatRepo {
    @Nullable
    private UserChat userChat;
    @Nullable
    private Session session;
    @Nullable
    private Message message;
    @Nullable
    private List<Manager> managers;
    @Nullable
    private Bot bot;

    @Nullable
    public UserChat getUserChat() {
        return userChat;
    }

    /**
     * Session reports its chatId as its id, so this session matches its chat by that value.
     */
    @Nullable
    public Session getSession() {
        return session;
    }

    @Nullable
    public Message getMessage() {
        return message;
    }

    @Nullable
    public List<Manager> getManagers() {
        return managers;
    }

    @Nullable
    public Bot getBot() {
        return bot;
    }
}
