/*
 * Watches the channel state and the manager map together, and tells the callback which manager to
 * show in a chat header and whether the chat has a state. The callback gets (null, false) when
 * there is no chat or its state is null. Otherwise it gets true, plus the assigned manager unless
 * that manager is missing or marked to display as the channel. setUserChat swaps the chat and then
 * calls revoke on the inner binder.
 */
package com.dordavel.channel.plugin.android.activity.chat.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import rx.functions.Action2;

import io.channel.plugin.android.model.api.Manager;

public class ChatHeaderBinder extends Binder {

    private StoreBinder binder;
    private UserChat userChat;

    public ChatHeaderBinder(UserChat userChat, Action2<Manager, Boolean> action) {
        super();

        this.userChat = userChat;
        binder = new Binder2<>(ChannelStore.get().channelState,
                               ManagerStore.get().managers)
                .bind((channel, managers) -> {
                    // This reads the field rather than the constructor argument, so a chat set
                    // later through setUserChat is the one that gets checked.
                    if (this.userChat == null || this.userChat.getState() == null) {
                        action.call(null, false);
                    } else {

                        if (this.userChat.getAssigneeId() != null) {
                            Manager manager = managers.get(this.userChat.getAssigneeId());
                            // A manager flagged with isDisplayAsChannel is hidden. For example, if
                            // the assignee id maps to such a manager, the callback gets (null,
                            // true), the same as when there is no assignee.
                            if (manager != null && !manager.isDisplayAsChannel()) {
                                action.call(manager, true);
                            } else {
                                action.call(null, true);
                            }
                        } else {
                            action.call(null, true);
                        }
                    }
                });

    }

    public void setUserChat(UserChat userChat) {
        this.userChat = userChat;
        binder.revoke();
    }


    /**
     * Only the inner store binder is released here.
     */
    @Override
    public void unbind() {
        binder.unbind();
    }

}
