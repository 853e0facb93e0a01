/*
 * Works out which profile to show for a person by reading the channel, bot and manager stores
 * directly, without binding. The channel profile is the default. A manager replaces it unless
 * flagged to display as the channel, and a known bot replaces it too. The PersonEntity overload
 * unpacks type and id and delegates.
 */
package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.state.MapState;
import com.dordavel.channel.plugin.android.store.state.State;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.PersonEntity;
import io.channel.plugin.android.model.entity.ProfileEntity;

public class ProfileSelector {
    @Nullable
    public static ProfileEntity getProfile(@Nullable PersonEntity profileEntity) {
        if (profileEntity != null) return getProfile(profileEntity.getPersonType(), profileEntity.getPersonId());
        // A null entity follows the same path as an unknown type and yields the channel profile.
        return getProfile(null, null);
    }

    @Nullable
    public static ProfileEntity getProfile(@Nullable String personType, @Nullable String personId) {
        State<Channel> channel = ChannelStore.get().channelState;
        MapState<Bot> bots = BotStore.get().bots;
        MapState<Manager> managers = ManagerStore.get().managers;

        // The channel stays the result for a null or unrecognised type, or for an id with no
        // matching entry.
        ProfileEntity profile = channel.get();

        if ("manager".equals(personType) && managers.get(personId) != null) {
            Manager manager = managers.get(personId);
            // A manager marked displayAsChannel is shown as the channel itself rather than as the
            // manager.
            if (manager == null || manager.isDisplayAsChannel())
                profile = channel.get();
            else
                profile = managers.get(personId);
        } else if ("bot".equals(personType) && bots.get(personId) != null) {
            // Bots have no display-as-channel flag, so any bot found by id is used directly.
            profile = bots.get(personId);
        }

        return profile;
    }
}
