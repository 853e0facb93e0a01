package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.open.option.Language;

import io.channel.plugin.android.view.base.ChImageView;

/** An app messenger the channel is reachable on (instagram, ...): a tap connects to it. */
public class AppMessenger extends Contact {

    @Nullable
    private String name;

    /**
     * Transient, so it is skipped by serialization; it is set only by setTitle.
     */
    @Nullable
    private transient String title;

    @Nullable
    public String getName() {
        return name;
    }

    /** Sets the title shown for the language (the messenger's name, capitalized) and returns this. */
    public Contact setTitle(@Nullable Language language) {
        // Uppercases only the first character, e.g. "instagram" becomes "Instagram"; a null or
        // empty name is kept as it is.
        title = name == null || name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return this;
    }

    @Nullable
    @Override
    public String getTitle() {
        // Before setTitle is called, this falls back to the raw name.
        return title != null ? title : name;
    }

    @Override
    public void setIcon(ChImageView imageView) {
        imageView.setImageResource(R.drawable.ch_icon_communication_gradient);
    }

    @Override
    public void doAction(@Nullable OnIntegrationClickListener listener) {
        // Does nothing without a listener or a name.
        if (listener != null && name != null) listener.onMessengerClick(name);
    }
}
