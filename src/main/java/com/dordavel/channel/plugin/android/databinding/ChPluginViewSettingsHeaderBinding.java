/*
 * Holds typed references to eight views of a settings header under a LinearLayout root: an avatar
 * layout, a name ChTextView, a description text, a description LinearLayout, mobile-number and
 * email texts, a plain View and an edit text view. Both inflate methods end in bind, which
 * resolves the eight ids in declaration order and throws on the first absent one. The private
 * constructor runs only once all eight were found, so no view field of a binding is null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

/** The views of ch_plugin_view_settings_header.xml that code looks up. */
public final class ChPluginViewSettingsHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AvatarLayout chAvatarSettingsHeader;
    public final ChTextView chTextSettingsHeaderName;
    public final TextView chTextSettingsHeaderDescription;
    public final LinearLayout chLayoutSettingsHeaderUserDescription;
    public final TextView chTextSettingsHeaderMobileNumber;
    /**
     * Typed as plain View, so only View methods are available without a cast, whatever class the
     * layout uses for it.
     */
    public final View chImageSettingsHeaderBullet;
    public final TextView chTextSettingsHeaderEmail;
    public final TextView chButtonSettingsHeaderEdit;

    /**
     * Takes the root and the eight views in the same order bind looks them up; only bind calls it.
     */
    private ChPluginViewSettingsHeaderBinding(LinearLayout rootView, AvatarLayout chAvatarSettingsHeader, ChTextView chTextSettingsHeaderName, TextView chTextSettingsHeaderDescription, LinearLayout chLayoutSettingsHeaderUserDescription, TextView chTextSettingsHeaderMobileNumber, View chImageSettingsHeaderBullet, TextView chTextSettingsHeaderEmail, TextView chButtonSettingsHeaderEdit) {
        this.rootView = rootView;
        this.chAvatarSettingsHeader = chAvatarSettingsHeader;
        this.chTextSettingsHeaderName = chTextSettingsHeaderName;
        this.chTextSettingsHeaderDescription = chTextSettingsHeaderDescription;
        this.chLayoutSettingsHeaderUserDescription = chLayoutSettingsHeaderUserDescription;
        this.chTextSettingsHeaderMobileNumber = chTextSettingsHeaderMobileNumber;
        this.chImageSettingsHeaderBullet = chImageSettingsHeaderBullet;
        this.chTextSettingsHeaderEmail = chTextSettingsHeaderEmail;
        this.chButtonSettingsHeaderEdit = chButtonSettingsHeaderEdit;
    }

    /**
     * Returns LinearLayout rather than View, so callers need no cast to use the root's layout
     * methods.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is returned unattached and gets no parent
     * layout params.
     */
    public static ChPluginViewSettingsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginViewSettingsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the root rather than the parent; the
        // parent, if any, is still used for layout params.
        View root = inflater.inflate(R.layout.ch_plugin_view_settings_header, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginViewSettingsHeaderBinding bind(View rootView) {
        int id;
        // Any break jumps past the return to the throw below, with id still set to the lookup that
        // failed.
        missingId: {
            id = R.id.ch_avatarSettingsHeader;
            // The view type is inferred from the variable, so a view with this id but of another
            // class throws ClassCastException instead of counting as missing.
            AvatarLayout chAvatarSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarSettingsHeader == null) {
                break missingId;
            }
            id = R.id.ch_textSettingsHeaderName;
            ChTextView chTextSettingsHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (chTextSettingsHeaderName == null) {
                break missingId;
            }
            id = R.id.ch_textSettingsHeaderDescription;
            TextView chTextSettingsHeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (chTextSettingsHeaderDescription == null) {
                break missingId;
            }
            id = R.id.ch_layoutSettingsHeaderUserDescription;
            LinearLayout chLayoutSettingsHeaderUserDescription = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutSettingsHeaderUserDescription == null) {
                break missingId;
            }
            id = R.id.ch_textSettingsHeaderMobileNumber;
            TextView chTextSettingsHeaderMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (chTextSettingsHeaderMobileNumber == null) {
                break missingId;
            }
            id = R.id.ch_imageSettingsHeaderBullet;
            // Example: a layout lacking this view passes the first five lookups, breaks here, and
            // the message names ch_imageSettingsHeaderBullet.
            View chImageSettingsHeaderBullet = ViewBindings.findChildViewById(rootView, id);
            if (chImageSettingsHeaderBullet == null) {
                break missingId;
            }
            id = R.id.ch_textSettingsHeaderEmail;
            TextView chTextSettingsHeaderEmail = ViewBindings.findChildViewById(rootView, id);
            if (chTextSettingsHeaderEmail == null) {
                break missingId;
            }
            id = R.id.ch_buttonSettingsHeaderEdit;
            TextView chButtonSettingsHeaderEdit = ViewBindings.findChildViewById(rootView, id);
            if (chButtonSettingsHeaderEdit == null) {
                break missingId;
            }
            return new ChPluginViewSettingsHeaderBinding((LinearLayout) rootView, chAvatarSettingsHeader, chTextSettingsHeaderName, chTextSettingsHeaderDescription, chLayoutSettingsHeaderUserDescription, chTextSettingsHeaderMobileNumber, chImageSettingsHeaderBullet, chTextSettingsHeaderEmail, chButtonSettingsHeaderEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
