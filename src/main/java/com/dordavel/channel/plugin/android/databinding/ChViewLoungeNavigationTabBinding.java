/*
 * Gives typed access to two child views of a FrameLayout root, a ChBlurView and a TabLayout. Both
 * inflate overloads build the layout and pass its root to bind, which is also the entry point for
 * a root that already exists. bind is the only place that looks up ids and calls the constructor.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import com.google.android.material.tabs.TabLayout;
import io.channel.libs.blurview.ChBlurView;

/** The views of ch_view_lounge_navigation_tab.xml that code looks up. */
public final class ChViewLoungeNavigationTabBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ChBlurView chViewNavigationBackground;
    public final TabLayout chNavigationTab;

    private ChViewLoungeNavigationTabBinding(FrameLayout rootView, ChBlurView chViewNavigationBackground, TabLayout chNavigationTab) {
        this.rootView = rootView;
        this.chViewNavigationBackground = chViewNavigationBackground;
        this.chNavigationTab = chNavigationTab;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChViewLoungeNavigationTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent with attach set to false, so the inflater can take
     * layout params from parent while still returning the root itself. Attaching is done
     * afterwards by addView, so a null parent with attachToParent true throws at that call.
     */
    public static ChViewLoungeNavigationTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewLoungeNavigationTabBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it tests the result, so when a break runs, id holds the first
        // missing view's id and the exception below names exactly that view.
        missingId: {
            id = R.id.ch_viewNavigationBackground;
            ChBlurView chViewNavigationBackground = ViewBindings.findChildViewById(rootView, id);
            if (chViewNavigationBackground == null) {
                break missingId;
            }
            id = R.id.ch_navigationTab;
            TabLayout chNavigationTab = ViewBindings.findChildViewById(rootView, id);
            if (chNavigationTab == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ChViewLoungeNavigationTabBinding((FrameLayout) rootView, chViewNavigationBackground, chNavigationTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
