package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;


/** Where the app opens to talk to the channel on an app messenger. */
public class MessengerConnectRepo {
    @Nullable
    private String uri;

    @Nullable
    public String getUri() {
        // May be null; check before opening it.
        return uri;
    }
}
