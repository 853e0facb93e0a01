/*
 * Inflates or wraps a layout rooted in a LinearLayout and binds the one required GlobalNavigation
 * found beneath it. Both inflate overloads end in bind, which either returns a binding whose field
 * is non-null or throws naming the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.LinearLayout;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;

/** The views of ch_view_chats_screen_loading.xml that code looks up. */
public final class ChViewChatsScreenLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final GlobalNavigation chGnbChatsScreenLoading;

    private ChViewChatsScreenLoadingBinding(LinearLayout rootView, GlobalNavigation chGnbChatsScreenLoading) {
        this.rootView = rootView;
        this.chGnbChatsScreenLoading = chGnbChatsScreenLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root has no layout parameters from a
     * container.
     */
    public static ChViewChatsScreenLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; with attachToParent true, addView does, and a null parent then
     * throws.
     */
    public static ChViewChatsScreenLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_chats_screen_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, id at the failure path can only be the navigation view's id.
     */
    public static ChViewChatsScreenLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_gnbChatsScreenLoading;
            GlobalNavigation chGnbChatsScreenLoading = ViewBindings.findChildViewById(rootView, id);
            if (chGnbChatsScreenLoading == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the given view is not a LinearLayout.
            return new ChViewChatsScreenLoadingBinding((LinearLayout) rootView, chGnbChatsScreenLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
