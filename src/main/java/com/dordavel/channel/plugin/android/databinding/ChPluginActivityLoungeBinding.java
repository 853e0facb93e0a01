/*
 * Holds typed references to four views under a FrameLayout root: a loading box, a screen pager, a
 * navigation tab and an ImageView close button. Callers obtain an instance through inflate or
 * bind. bind checks the four ids in the order loader, pager, tab, close button and throws on the
 * first absent one, so no view field of a built binding is null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import io.channel.plugin.android.feature.lounge.navigation.LoungeNavigationTab;
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPager;
import io.channel.plugin.android.view.ChLoadingBox;

/** The views of ch_plugin_activity_lounge.xml that code looks up. */
public final class ChPluginActivityLoungeBinding implements ViewBinding {
    /**
     * The root is a FrameLayout here, which is why getRoot and the cast in bind use that type.
     */
    private final FrameLayout rootView;
    public final ChLoadingBox chLoaderLounge;
    public final LoungeScreenPager chPagerScreen;
    public final LoungeNavigationTab chNavigationTab;
    public final ImageView chButtonLoungeErrorClose;

    private ChPluginActivityLoungeBinding(FrameLayout rootView, ChLoadingBox chLoaderLounge, LoungeScreenPager chPagerScreen, LoungeNavigationTab chNavigationTab, ImageView chButtonLoungeErrorClose) {
        this.rootView = rootView;
        this.chLoaderLounge = chLoaderLounge;
        this.chPagerScreen = chPagerScreen;
        this.chNavigationTab = chNavigationTab;
        this.chButtonLoungeErrorClose = chButtonLoungeErrorClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
     * parent layout params.
     */
    public static ChPluginActivityLoungeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginActivityLoungeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the new root; when attachToParent is true, a
        // non-null parent is required for the addView below.
        View root = inflater.inflate(R.layout.ch_plugin_activity_lounge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginActivityLoungeBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return; for example, a layout without
        // ch_navigationTab fails on the third lookup, and the message names ch_navigationTab.
        missingId: {
            id = R.id.ch_loaderLounge;
            ChLoadingBox chLoaderLounge = ViewBindings.findChildViewById(rootView, id);
            if (chLoaderLounge == null) {
                break missingId;
            }
            id = R.id.ch_pagerScreen;
            LoungeScreenPager chPagerScreen = ViewBindings.findChildViewById(rootView, id);
            if (chPagerScreen == null) {
                break missingId;
            }
            id = R.id.ch_navigationTab;
            LoungeNavigationTab chNavigationTab = ViewBindings.findChildViewById(rootView, id);
            if (chNavigationTab == null) {
                break missingId;
            }
            id = R.id.ch_buttonLoungeErrorClose;
            ImageView chButtonLoungeErrorClose = ViewBindings.findChildViewById(rootView, id);
            if (chButtonLoungeErrorClose == null) {
                break missingId;
            }
            return new ChPluginActivityLoungeBinding((FrameLayout) rootView, chLoaderLounge, chPagerScreen, chNavigationTab, chButtonLoungeErrorClose);
        }
        // getResourceName turns the int id into its full name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
