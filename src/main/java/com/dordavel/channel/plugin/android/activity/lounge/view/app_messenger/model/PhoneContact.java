/*
 * A lounge contact built from a phone number. The number is its title, it draws a headset icon,
 * and a tap forwards the number to the listener's call handler.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;

import io.channel.plugin.android.view.base.ChImageView;

/** The channel's phone number: a tap calls it. */
public class PhoneContact extends Contact {

    private final String phoneNumber;

    public PhoneContact(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getTitle() {
        return phoneNumber;
    }

    @Override
    public void setIcon(ChImageView imageView) {
        imageView.setImageResource(R.drawable.ch_icon_headset_gradient);
    }

    @Override
    public void doAction(@Nullable OnIntegrationClickListener listener) {
        // A null listener makes the tap do nothing.
        if (listener != null) listener.onCallClick(phoneNumber);
    }
}
