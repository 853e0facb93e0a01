/*
 * Drives the chat list screen. init starts the first fetch and forwards fetch state changes to the
 * view. ChatsBinder pushes each new item list into the adapter model and the count to the view,
 * keeping the list pinned to the top if it was there. readAllChats switches both binders into
 * reading mode until the read request completes. leaveChat calls the API and drops the session
 * from the store, and release unbinds both binders after the base release.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

public class ChatsPresenter extends AbstractAdapterPresenter<ChatsContract.View,
        ChatsAdapterContract.View,
        ChatsAdapterContract.Model> implements ChatsContract.Presenter {


    private ChatsReadBinder chatsReadBinder;
    private ChatsBinder chatsBinder;

    public ChatsPresenter(ChatsContract.View view,
                          ChatsAdapterContract.View adapterView,
                          ChatsAdapterContract.Model adapterModel) {
        super(view, adapterView, adapterModel);

        chatsReadBinder = new ChatsReadBinder(chatsReadState -> {
            view.onReadStateChange(chatsReadState);
        });

        // isOnTop is read before the update, so it reflects the position before the new items
        // arrive. For example, when the list is at the top and a chat is inserted at position 0,
        // the list scrolls back to show it.
        chatsBinder = new ChatsBinder(-1, (chatItems, type, method, size) -> {
            boolean isOnTop = view.isOnTop();
            this.adapterModel.updateChatItems(chatItems);
            view.onChatsCountChange(chatItems.size());

            if (isOnTop) {
                view.scrollToTop();
            }
        });
    }

    /**
     * Both binders get the same flag, so the list data and the read button state switch into and
     * out of reading mode together.
     */
    private void setReading(boolean reading) {
        chatsBinder.setReading(reading);
        chatsReadBinder.setReading(reading);
    }

    @Override
    public void fetchUserChatNext() {
        // A null cursor means there are no more pages. The request is skipped while either the
        // first-page or continuous fetch is running, which avoids duplicate page requests while
        // scrolling.
        String next = UserChatStore.get().next.get();
        if (next != null
            && !Api.isRunning(ActionType.REQUEST_USER_CHATS)
            && !Api.isRunning(ActionType.REQUEST_USER_CHATS_CONTINUOUS)) {
            UserChatAction.fetchUserChats(next);
        }
    }

    @Override
    public void init() {
        // A null cursor requests the first page, and the call is bound to this presenter.
        UserChatAction.fetchUserChats(null).bind(this);
        bind(ChatsSelector.bindUserChatsFetchState(fetchState -> {
            view.onUserChatsFetchStateChange(fetchState);
        }));
    }

    @Override
    public void leaveChat(ChatItem chatItem) {
        // Items that are not UserChatItem, or that have no id, are ignored without showing any
        // progress.
        if (chatItem instanceof UserChatItem && chatItem.getId() != null) {
            view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
            Api.leaveUserChat(chatItem.getId()).run(new RestSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    // The session is removed only when the call emits a result. The progress view
                    // is hidden separately in onCompleted.
                    UserChatStore.get().sessions.removeByKey(chatItem.getId());
                }

                @Override
                public void onCompleted() {
                    view.hideProgress();
                }
            }).bind(this, BindAction.LEAVE_CHAT);
        }
    }

    @Override
    public void readAllChats() {
        // The READ_CHATS binding acts as a guard, so repeated taps while a read is in flight do
        // not start a second request.
        if (!isRunning(BindAction.READ_CHATS)) {
            setReading(true);

            Api.readAll()
                    .onComplete(() -> {
                        setReading(false);
                    })
                    .call()
                    .bind(this, BindAction.READ_CHATS);
        }
    }

    @Override
    public void release() {
        // The base release runs first, then the two binders created in the constructor are
        // unbound, since they are not bound through bind().
        super.release();

        chatsReadBinder.unbind();
        chatsBinder.unbind();
    }
}
