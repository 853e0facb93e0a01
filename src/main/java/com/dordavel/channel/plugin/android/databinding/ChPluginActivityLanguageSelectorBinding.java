/*
 * Holds typed references to three views under a LinearLayout root: a navigation bar, a loading box
 * and a LinearLayout list container. inflate builds the layout and passes its root to bind, which
 * looks the three up by id in order and throws naming the first id it cannot find.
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
import io.channel.plugin.android.view.ChLoadingBox;

/** The views of ch_plugin_activity_language_selector.xml that code looks up. */
public final class ChPluginActivityLanguageSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final GlobalNavigation chGnbLanguageSelector;
    public final ChLoadingBox chLoadingBoxLanguageSelector;
    public final LinearLayout chLayoutLanguageSelectorList;

    private ChPluginActivityLanguageSelectorBinding(LinearLayout rootView, GlobalNavigation chGnbLanguageSelector, ChLoadingBox chLoadingBoxLanguageSelector, LinearLayout chLayoutLanguageSelectorList) {
        this.rootView = rootView;
        this.chGnbLanguageSelector = chGnbLanguageSelector;
        this.chLoadingBoxLanguageSelector = chLoadingBoxLanguageSelector;
        this.chLayoutLanguageSelectorList = chLayoutLanguageSelectorList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and attach off.
     */
    public static ChPluginActivityLanguageSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginActivityLanguageSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the return is the layout root, not the parent; when
        // asked, the next lines attach it by hand.
        View root = inflater.inflate(R.layout.ch_plugin_activity_language_selector, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginActivityLanguageSelectorBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the missing view; for
        // example, a missing loading box stops after the navigation bar was found, and the message
        // reports ch_loadingBoxLanguageSelector.
        missingId: {
            id = R.id.ch_gnbLanguageSelector;
            GlobalNavigation chGnbLanguageSelector = ViewBindings.findChildViewById(rootView, id);
            if (chGnbLanguageSelector == null) {
                break missingId;
            }
            id = R.id.ch_loadingBoxLanguageSelector;
            ChLoadingBox chLoadingBoxLanguageSelector = ViewBindings.findChildViewById(rootView, id);
            if (chLoadingBoxLanguageSelector == null) {
                break missingId;
            }
            id = R.id.ch_layoutLanguageSelectorList;
            LinearLayout chLayoutLanguageSelectorList = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLanguageSelectorList == null) {
                break missingId;
            }
            // The cast assumes the given root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new ChPluginActivityLanguageSelectorBinding((LinearLayout) rootView, chGnbLanguageSelector, chLoadingBoxLanguageSelector, chLayoutLanguageSelectorList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
