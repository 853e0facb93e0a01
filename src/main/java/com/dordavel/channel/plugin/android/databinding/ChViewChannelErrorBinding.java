/*
 * Holds typed references to five views of an error layout under a LinearLayout root: an image, an
 * avatar layout, title and description texts and a refresh text view. inflate builds the layout
 * and hands the root to bind, which resolves the five ids in order and throws on the first absent
 * one. Only then does the private constructor store them, so no view field of a built binding is
 * null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

/** The views of ch_view_channel_error.xml that code looks up. */
public final class ChViewChannelErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageChannelError;
    public final AvatarLayout chAvatarChannelError;
    public final TextView chTextChannelErrorTitle;
    public final TextView chTextChannelErrorDescription;
    public final TextView chButtonChannelErrorRefresh;

    private ChViewChannelErrorBinding(LinearLayout rootView, ImageView chImageChannelError, AvatarLayout chAvatarChannelError, TextView chTextChannelErrorTitle, TextView chTextChannelErrorDescription, TextView chButtonChannelErrorRefresh) {
        this.rootView = rootView;
        this.chImageChannelError = chImageChannelError;
        this.chAvatarChannelError = chAvatarChannelError;
        this.chTextChannelErrorTitle = chTextChannelErrorTitle;
        this.chTextChannelErrorDescription = chTextChannelErrorDescription;
        this.chButtonChannelErrorRefresh = chButtonChannelErrorRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attach; the caller must add the returned root itself.
     */
    public static ChViewChannelErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewChannelErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind always gets the
        // inflated root; the parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.ch_view_channel_error, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewChannelErrorBinding bind(View rootView) {
        int id;
        // Example: if ch_textChannelErrorTitle is absent, the image and avatar are found, the
        // third lookup breaks, and the message names ch_textChannelErrorTitle.
        missingId: {
            id = R.id.ch_imageChannelError;
            ImageView chImageChannelError = ViewBindings.findChildViewById(rootView, id);
            if (chImageChannelError == null) {
                break missingId;
            }
            id = R.id.ch_avatarChannelError;
            // The type comes from the variable, so a view with this id that is not an AvatarLayout
            // throws ClassCastException rather than being reported missing.
            AvatarLayout chAvatarChannelError = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarChannelError == null) {
                break missingId;
            }
            id = R.id.ch_textChannelErrorTitle;
            TextView chTextChannelErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (chTextChannelErrorTitle == null) {
                break missingId;
            }
            id = R.id.ch_textChannelErrorDescription;
            TextView chTextChannelErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (chTextChannelErrorDescription == null) {
                break missingId;
            }
            id = R.id.ch_buttonChannelErrorRefresh;
            TextView chButtonChannelErrorRefresh = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChannelErrorRefresh == null) {
                break missingId;
            }
            return new ChViewChannelErrorBinding((LinearLayout) rootView, chImageChannelError, chAvatarChannelError, chTextChannelErrorTitle, chTextChannelErrorDescription, chButtonChannelErrorRefresh);
        }
        // getResourceName converts the int id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
