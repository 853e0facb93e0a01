package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.model.entity.Contact;

import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegrationAppButton;

/** One contact in the row of the lounge home: its icon and title; a tap does its action. */
public class LoungeAppButtonView extends FrameLayout {

    public LoungeAppButtonView(Context context, Contact contact, OnIntegrationClickListener listener) {
        super(context);
        // The contact and the listener go to this inner button, the only child.
        IntegrationAppButton button = new IntegrationAppButton(context);
        button.setListener(listener);
        button.setItem(contact);
        addView(button);
    }
}
