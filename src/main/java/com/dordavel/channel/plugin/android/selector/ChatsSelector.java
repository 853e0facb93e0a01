/*
 * Provides two store bindings for chat screens. One forwards the user chat fetch state unchanged.
 * The other works out which profile stands for the host of a given chat: the assigned manager when
 * known, else the channel.
 */
package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import rx.functions.Action1;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.ProfileEntity;

public class ChatsSelector {
    public static Binder bindUserChatsFetchState(Action1<FetchState> callback) {
        return new Binder1<>(UserChatStore.get().userChatsFetchState).bind(callback);
    }

    public static Binder binderHost(@Nullable String userChatId, Action1<ProfileEntity> callback) {
        return new Binder3<>(UserChatStore.get().userChats, ManagerStore.get().managers, ChannelStore.get().channelState)
                .bind(((userChats, managers, channel) -> {
                    // A null chat id, or an id missing from the userChats map, falls back to the
                    // channel profile.
                    UserChat userChat = userChatId != null ? userChats.get(userChatId) : null;
                    if (userChat == null) {
                        callback.call(channel);
                        return;
                    }
                    // A chat with no assignee, or an assignee id not present in managers, also
                    // resolves to the channel. For example, assignee "m1" absent from the map
                    // gives the channel.
                    Manager manager = userChat.getAssigneeId() != null ? managers.get(userChat.getAssigneeId()) : null;
                    if (manager != null) callback.call(manager);
                    else callback.call(channel);
                }));
    }
}
