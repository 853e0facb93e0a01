/*
 * Holds typed references to the views of a contact settings screen rooted in a LinearLayout: a
 * navigation bar, mobile-number and email items with their edit fields, an error text and a save
 * text view. Both inflate methods end in bind, which can also take a view inflated elsewhere. bind
 * resolves the seven views by id in a fixed order and throws if any is absent, so a returned
 * binding has no null view field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import io.channel.plugin.android.feature.lounge.screens.settings.view.ChFollowUpContactItemView;

/** The views of ch_plugin_activity_follow_up_contact_settings.xml that code looks up. */
public final class ChPluginActivityFollowUpContactSettingsBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot; it is the same view that bind was given, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final GlobalNavigation chGnbFollowUpContactSettings;
    public final ChFollowUpContactItemView chItemFollowUpContactMobileNumber;
    public final EditText chEditFollowUpContactMobileNumber;
    public final ChFollowUpContactItemView chItemFollowUpContactEmail;
    public final EditText chEditFollowUpContactEmail;
    public final TextView chTextFollowUpContactError;
    public final TextView chButtonFollowUpContactSave;

    /**
     * Private, so instances come only from bind, after all seven lookups succeeded.
     */
    private ChPluginActivityFollowUpContactSettingsBinding(LinearLayout rootView, GlobalNavigation chGnbFollowUpContactSettings, ChFollowUpContactItemView chItemFollowUpContactMobileNumber, EditText chEditFollowUpContactMobileNumber, ChFollowUpContactItemView chItemFollowUpContactEmail, EditText chEditFollowUpContactEmail, TextView chTextFollowUpContactError, TextView chButtonFollowUpContactSave) {
        this.rootView = rootView;
        this.chGnbFollowUpContactSettings = chGnbFollowUpContactSettings;
        this.chItemFollowUpContactMobileNumber = chItemFollowUpContactMobileNumber;
        this.chEditFollowUpContactMobileNumber = chEditFollowUpContactMobileNumber;
        this.chItemFollowUpContactEmail = chItemFollowUpContactEmail;
        this.chEditFollowUpContactEmail = chEditFollowUpContactEmail;
        this.chTextFollowUpContactError = chTextFollowUpContactError;
        this.chButtonFollowUpContactSave = chButtonFollowUpContactSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root gets no parent layout params, and the caller must place it
     * in a view tree.
     */
    public static ChPluginActivityFollowUpContactSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginActivityFollowUpContactSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach argument is false even when attaching, since true would make the inflater
        // return the parent instead of the new root; the parent still supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.ch_plugin_activity_follow_up_contact_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if ch_editFollowUpContactEmail is absent, four lookups succeed, the fifth sets id
     * and breaks, and the exception names that id.
     */
    public static ChPluginActivityFollowUpContactSettingsBinding bind(View rootView) {
        int id;
        // Any break skips the return and falls to the throw, with id still holding the view that
        // was not found.
        missingId: {
            id = R.id.ch_gnbFollowUpContactSettings;
            // The result type is inferred from the variable, so a view with this id but another
            // class fails with ClassCastException rather than being treated as missing.
            GlobalNavigation chGnbFollowUpContactSettings = ViewBindings.findChildViewById(rootView, id);
            if (chGnbFollowUpContactSettings == null) {
                break missingId;
            }
            id = R.id.ch_itemFollowUpContactMobileNumber;
            ChFollowUpContactItemView chItemFollowUpContactMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (chItemFollowUpContactMobileNumber == null) {
                break missingId;
            }
            id = R.id.ch_editFollowUpContactMobileNumber;
            EditText chEditFollowUpContactMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (chEditFollowUpContactMobileNumber == null) {
                break missingId;
            }
            id = R.id.ch_itemFollowUpContactEmail;
            ChFollowUpContactItemView chItemFollowUpContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (chItemFollowUpContactEmail == null) {
                break missingId;
            }
            id = R.id.ch_editFollowUpContactEmail;
            EditText chEditFollowUpContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (chEditFollowUpContactEmail == null) {
                break missingId;
            }
            id = R.id.ch_textFollowUpContactError;
            TextView chTextFollowUpContactError = ViewBindings.findChildViewById(rootView, id);
            if (chTextFollowUpContactError == null) {
                break missingId;
            }
            id = R.id.ch_buttonFollowUpContactSave;
            TextView chButtonFollowUpContactSave = ViewBindings.findChildViewById(rootView, id);
            if (chButtonFollowUpContactSave == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ChPluginActivityFollowUpContactSettingsBinding((LinearLayout) rootView, chGnbFollowUpContactSettings, chItemFollowUpContactMobileNumber, chEditFollowUpContactMobileNumber, chItemFollowUpContactEmail, chEditFollowUpContactEmail, chTextFollowUpContactError, chButtonFollowUpContactSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
