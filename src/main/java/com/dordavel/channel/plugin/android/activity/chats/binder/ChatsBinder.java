/*
 * Turns five states into one sorted, trimmed list of chat rows. Binder5 is given the chat,
 * session, message and manager stores plus a local reading flag, and its lambda rebuilds every row
 * from all five each time it runs. The channel is read directly at build time and is not among the
 * bound states. setReading feeds the flag through the same binder, and unbind releases it.
 */
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder5;
import com.dordavel.channel.plugin.android.store.state.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.ProfileEntity;
import rx.functions.Action4;

/**
 * The user's chats as list rows, from the chat, session, message and manager stores: every chat
 * that has a session, newest first, at most limit of them (-1: all). The callback gets the rows,
 * whether more pages are on the server, whether a read-all is running, and the count of all rows.
 */
public class ChatsBinder {

    /**
     * This is a State rather than a plain field, so changing the read-all flag goes through
     * Binder5 and rebuilds the rows with the new flag.
     */
    private final State<Boolean> reading = new State<>(false);
    private final Binder binder;

    public ChatsBinder(int limit, Action4<List<ChatItem>, Boolean, Boolean, Integer> callback) {
        UserChatStore store = UserChatStore.get();
        binder = new Binder5<>(store.userChats, store.sessions, store.messages, ManagerStore.get().managers, reading)
                .bind((userChats, sessions, messages, managers, isReading) -> {
                    List<ChatItem> items = new ArrayList<>();
                    for (UserChat userChat : userChats.values()) {
                        Session session = sessions.get(userChat.getId());
                        // A chat with no session in the store is left out entirely and is not
                        // counted in the total either.
                        if (session == null) continue;
                        Manager manager = userChat.getAssigneeId() != null ? managers.get(userChat.getAssigneeId()) : null;
                        // Uses the assigned manager, or the channel when the chat has no assignee
                        // or that manager is not in the store.
                        ProfileEntity host = manager != null ? manager : ChannelStore.get().channelState.get();
                        items.add(new UserChatItem(userChat, session, messages.get(userChat.getFrontMessageId()), host));
                    }
                    // Compares o2 before o1, which sorts by updatedAt in descending order so the
                    // newest chat comes first.
                    Collections.sort(items, (o1, o2) -> Long.compare(o2.getUpdatedAt(), o1.getUpdatedAt()));
                    // The size is taken before trimming, so the callback's count covers all rows.
                    // For example, 12 rows with limit 5 give 5 rows and a count of 12, while limit
                    // -1 keeps all 12. The trimmed copy is a new list, not a view of the full one.
                    int size = items.size();
                    if (limit >= 0 && size > limit) items = new ArrayList<>(items.subList(0, limit));
                    // More pages exist exactly when the store holds a next cursor, which
                    // UserChatAction.fetchUserChats sets from each page it fetches.
                    callback.call(items, store.next.get() != null, isReading, size);
                });
    }

    public void setReading(boolean reading) {
        this.reading.set(reading);
    }

    public void unbind() {
        binder.unbind();
    }
}
