package com.dordavel.channel.plugin.android;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The SDK's entry: the host app initializes it with its context.
 */
public class ChannelIO {

    @Nullable
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    @Nullable
    public static Context getAppContext() {
        return appContext;
    }
}
