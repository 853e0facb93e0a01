package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.User;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Channel;

/** What a boot brings: the channel, the user with the session token and the default bot. */
public class BootRepo {
    @Nullable
    private Channel channel;
    @Nullable
    private User user;
    @Nullable
    private String sessionJwt;
    @Nullable
    private Bot bot;

    @Nullable
    public Channel getChannel() {
        return channel;
    }

    @Nullable
    public User getUser() {
        return user;
    }

    @Nullable
    public String getSessionJwt() {
        return sessionJwt;
    }

    @Nullable
    public Bot getBot() {
        return bot;
    }
}
