/*
 * Binds the settings loading layout to code: either inflate method builds the layout and passes
 * its root to bind, which looks up the single required child, the navigation bar, and keeps it
 * with the root. The root is cast to LinearLayout, so the layout's top view has to be one. If the
 * child is absent, bind throws a NullPointerException naming its resource, so a layout edit that
 * drops or renames it fails at the first bind.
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

/** The views of ch_view_settings_screen_loading.xml that code looks up. */
public final class ChViewSettingsScreenLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final GlobalNavigation chGnbSettingsScreenLoading;

    private ChViewSettingsScreenLoadingBinding(LinearLayout rootView, GlobalNavigation chGnbSettingsScreenLoading) {
        this.rootView = rootView;
        this.chGnbSettingsScreenLoading = chGnbSettingsScreenLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewSettingsScreenLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewSettingsScreenLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent lend layout params while the call still
        // returns the layout's own root; the addView below attaches it and throws if parent is
        // null.
        View root = inflater.inflate(R.layout.ch_view_settings_screen_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewSettingsScreenLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_gnbSettingsScreenLoading;
            GlobalNavigation chGnbSettingsScreenLoading = ViewBindings.findChildViewById(rootView, id);
            if (chGnbSettingsScreenLoading == null) {
                break missingId;
            }
            return new ChViewSettingsScreenLoadingBinding((LinearLayout) rootView, chGnbSettingsScreenLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
