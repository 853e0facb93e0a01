package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import rx.functions.Action1;

public class UserSelector {

    /** The user now and on every change (null before boot). */
    public static Binder bindUser(Action1<User> action) {
        // The action runs at once with the current user, then on each change, including null after
        // a reset.
        return new Binder1<>(UserStore.get().user).bind(action);
    }
}
