package com.dordavel.channel.plugin.android.action;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;

/**
 * Pages of the user's chats in descending order, PAGE_SIZE at a time.
 */
public class UserChatAction {

    private static final int PAGE_SIZE = 30;

    /**
     * Fetches a page of the user's chats into the stores: the first page when next is null, else
     * the page after the cursor; the store's next becomes the cursor of the page after it.
     */
    public static Binder fetchUserChats(@Nullable String next) {
        UserChatStore store = UserChatStore.get();
        // LOADING before the call, then FAILED on error, or COMPLETE once the page is in the
        // stores.
        store.userChatsFetchState.set(FetchState.LOADING);
        // The returned binder lets the caller tie the call to its own lifetime.
        return Api.getUserChats("DESC", next, PAGE_SIZE)
                .onError(error -> store.userChatsFetchState.set(FetchState.FAILED))
                .call(repo -> {
                    // Each page is added to what the stores already hold, so pages accumulate
                    // across calls.
                    ManagerStore.get().managers.add(repo.getManagers());
                    BotStore.get().bots.add(repo.getBots());
                    store.sessions.add(repo.getSessions());
                    store.messages.add(repo.getMessages());
                    store.userChats.add(repo.getUserChats());
                    store.next.set(repo.getNext());
                    store.userChatsFetchState.set(FetchState.COMPLETE);
                });
    }
}
