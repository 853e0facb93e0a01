/*
 * Each getter returns its field as held, with no default. A missing token or an absent messenger
 * list reaches the caller as null, and every caller must check for it.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.model.rest.User;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Channel;

import java.util.List;

/** What a boot brings: the channel, the user with the session token, the default bot and the app messengers. */
public class BootRepo {
    @Nullable
    private Channel channel;
    @Nullable
    private User user;
    @Nullable
    private String sessionJwt;
    @Nullable
    private Bot bot;
    /**
     * Unlike LoungeRepo's getter, this one does not turn null into an empty list.
     */
    @Nullable
    private List<AppMessenger> appMessengers;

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

    @Nullable
    public List<AppMessenger> getAppMessengers() {
        return appMessengers;
    }
}
