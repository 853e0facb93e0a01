/*
 * Maps the sessions store and a local reading flag, both bound through Binder2, to one of three
 * button states. setReading switches the flag and so reruns the mapping, and unbind releases the
 * binder.
 */
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.state.State;

import rx.functions.Action1;

/** The state of the read-all button, from the sessions' counts and whether a read-all is running. */
public class ChatsReadBinder {

    private final State<Boolean> reading = new State<>(false);
    private final Binder binder;

    public ChatsReadBinder(Action1<ChatsReadState> callback) {
        binder = new Binder2<>(UserChatStore.get().sessions, reading).bind((sessions, isReading) -> {
            // A running read-all takes priority over unread counts, so the state is READING even
            // while sessions still have unread messages.
            if (isReading) {
                callback.call(ChatsReadState.READING);
                return;
            }
            for (Session session : sessions.values()) {
                // An alert or an unread count above zero in any one session is enough; when no
                // session has either, including when there are no sessions at all, the state is
                // ALL_READ.
                if (session.getAlert() > 0 || session.getUnread() > 0) {
                    callback.call(ChatsReadState.HAS_UNREAD);
                    return;
                }
            }
            callback.call(ChatsReadState.ALL_READ);
        });
    }

    public void setReading(boolean reading) {
        this.reading.set(reading);
    }

    public void unbind() {
        binder.unbind();
    }
}
