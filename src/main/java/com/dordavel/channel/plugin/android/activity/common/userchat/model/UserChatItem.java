/*
 * Adapts a user chat, with its optional session, last message and host, into a chat-list row. The
 * id and the sub key both return the user chat's id, so the list matches and tie-breaks rows by
 * that id.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

import io.channel.plugin.android.model.entity.ProfileEntity;

/** A user chat with its session, its latest message and its host. */
public class UserChatItem extends ChatItem {

    private final UserChat userChat;
    @Nullable
    private final Session session;
    @Nullable
    private final Message lastMessage;
    @Nullable
    private final ProfileEntity host;

    public UserChatItem(UserChat userChat, @Nullable Session session, @Nullable Message lastMessage, @Nullable ProfileEntity host) {
        this.userChat = userChat;
        this.session = session;
        this.lastMessage = lastMessage;
        this.host = host;
    }

    @Nullable
    @Override
    public String getId() {
        return userChat.getId();
    }

    @Override
    public String getSubKey() {
        return userChat.getId();
    }

    @Nullable
    @Override
    public ProfileEntity getHost() {
        return host;
    }

    @Nullable
    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public long getUpdatedAt() {
        Long updatedAt = userChat.getUpdatedAt();
        // A missing update time counts as 0, so in the newest-first list that chat sorts after
        // every chat with a positive time.
        return updatedAt != null ? updatedAt : 0L;
    }

    @Override
    public int getAlert() {
        // Without a session the alert is 0, which hides the row's badge when bound.
        return session != null ? session.getAlert() : 0;
    }
}
