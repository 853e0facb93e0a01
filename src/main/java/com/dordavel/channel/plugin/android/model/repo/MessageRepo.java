/*
 * Wraps one message. getMessage may return null, so callers check it before use.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;

/** A message the server has stored. */
public class MessageRepo {
    @Nullable
    private Message message;

    @Nullable
    public Message getMessage() {
        return message;
    }
}
