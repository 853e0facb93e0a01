package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import androidx.annotation.Nullable;

/** Taps on the contacts of the lounge home. */
public interface OnIntegrationClickListener {

    /**
     * url may be null, so implementations must handle that case.
     */
    void onLinkClick(@Nullable String url);

    /**
     * The number exactly as the contact holds it.
     */
    void onCallClick(String number);

    /** An app messenger, by its name, to connect to. */
    void onMessengerClick(String name);
}
