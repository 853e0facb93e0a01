/*
 * Inflates or wraps the banner layout, rooted in a LinearLayout, and binds its two required
 * children: a ChTextView used as a button and an ExpandableTextView. Only the three-argument
 * inflate exists, so callers always pass a parent and the attach flag. Both inflate and a direct
 * bind call go through bind, which builds the binding only after both lookups succeed and
 * otherwise throws naming the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.chat.view.ExpandableTextView;

/**
 * Holds the views of the expandable text banner: the text and its more / fold button.
 */
public final class ChViewExpandableTextBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChTextView chButtonExpandableTextBanner;
    public final ExpandableTextView chTextExpandableTextBanner;

    /**
     * Private, so instances come only from bind after both views were found, leaving neither field
     * null.
     */
    private ChViewExpandableTextBannerBinding(LinearLayout rootView, ChTextView chButtonExpandableTextBanner,
                                              ExpandableTextView chTextExpandableTextBanner) {
        this.rootView = rootView;
        this.chButtonExpandableTextBanner = chButtonExpandableTextBanner;
        this.chTextExpandableTextBanner = chTextExpandableTextBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches by itself. If attachToParent is true, addView attaches the root
     * afterwards, and parent must then be non-null.
     */
    public static ChViewExpandableTextBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_expandable_text_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The button is looked up before the text, so if both are absent only the button's id is
     * reported.
     */
    public static ChViewExpandableTextBannerBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step stores its id before searching, so after a break id names the lookup that
            // failed.
            id = R.id.ch_buttonExpandableTextBanner;
            ChTextView chButtonExpandableTextBanner = ViewBindings.findChildViewById(rootView, id);
            if (chButtonExpandableTextBanner == null) {
                break missingId;
            }
            id = R.id.ch_textExpandableTextBanner;
            ExpandableTextView chTextExpandableTextBanner = ViewBindings.findChildViewById(rootView, id);
            if (chTextExpandableTextBanner == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the given view is not a LinearLayout.
            return new ChViewExpandableTextBannerBinding((LinearLayout) rootView, chButtonExpandableTextBanner,
                    chTextExpandableTextBanner);
        }
        // Turns the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
