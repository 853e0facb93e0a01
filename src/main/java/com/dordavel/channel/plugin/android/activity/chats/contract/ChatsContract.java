/*
 * Pairs the chats screen's view with its presenter. The presenter pushes the chat count, the fetch
 * state, the read-all state and progress messages to the view. The view sends requests to read all
 * chats, to fetch more user chats and to leave a chat.
 */
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.base.BasePresenter;
import com.dordavel.channel.plugin.android.enumerate.FetchState;

public interface ChatsContract {

    interface View {
        void onChatsCountChange(int count);

        void onUserChatsFetchStateChange(FetchState fetchState);

        boolean isOnTop();

        void scrollToTop();

        void onReadStateChange(ChatsReadState readState);

        void showProgress(String message);

        void hideProgress();
    }

    interface Presenter extends BasePresenter {
        void readAllChats();

        void fetchUserChatNext();

        void leaveChat(ChatItem chatItem);
    }
}
