/*
 * Returns the user and the session list as held. Either may be null, and a null list is not
 * replaced by an empty one, so callers check both before use.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.User;

import java.util.List;

/** The user and the sessions after all chats were read. */
public class ReadAllRepo {
    @Nullable
    private User user;
    @Nullable
    private List<Session> sessions;

    @Nullable
    public User getUser() {
        return user;
    }

    @Nullable
    public List<Session> getSessions() {
        return sessions;
    }
}
