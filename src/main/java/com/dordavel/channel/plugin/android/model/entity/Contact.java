package com.dordavel.channel.plugin.android.model.entity;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

import io.channel.plugin.android.view.base.ChImageView;

/** A way to reach the channel shown on the lounge home: an app messenger or a phone number. */
public abstract class Contact {

    /**
     * May be null, so callers need something to show when there is no title.
     */
    @Nullable
    public abstract String getTitle();

    /** Shows the contact's icon in the view. */
    public abstract void setIcon(ChImageView imageView);

    /** What a tap on the contact does, reported to the listener. */
    public abstract void doAction(@Nullable OnIntegrationClickListener listener);
}
