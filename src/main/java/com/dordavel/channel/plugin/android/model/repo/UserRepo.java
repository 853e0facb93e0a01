/*
 * Wraps the user after a change; getUser may return null, so callers check it.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.User;

/** The user after a change. */
public class UserRepo {
    @Nullable
    private User user;

    @Nullable
    public User getUser() {
        return user;
    }
}
