/*
 * Pairs the chat list screen's view, which shows load state, the new-chat button, unread count and
 * reading state and reports whether it sits scrolled to the top, with a presenter that loads,
 * pages, leaves and marks chats read.
 */
package io.channel.plugin.android.feature.lounge.screens.chats;

import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

public final class ChatsScreenContract {
    public interface View {
        void setLoadState(LoadState<Boolean> loadState);
        void setNewChatButtonVisibility(boolean isVisible);
        void scrollToTop();
        void onUnreadChange(int unread);
        void onReadingChange(boolean isReading);
        boolean isScrollOnTop();
    }
    public interface Presenter extends BasePresenterContract {
        void init();
        void fetchNextChats();
        void fetchChats();
        void leaveChat(String chatId);
        void readAll();
    }
}
