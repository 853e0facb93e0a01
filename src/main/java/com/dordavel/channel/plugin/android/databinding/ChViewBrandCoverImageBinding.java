/*
 * Holds typed references to an ImageView and a plain View under a FrameLayout root. inflate
 * inflates the layout detached, adds it to the parent when asked, and passes it to bind. bind
 * looks up the image first and then the View, and throws naming whichever is missing first.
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

/** The views of ch_view_brand_cover_image.xml that code looks up. */
public final class ChViewBrandCoverImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView chImageBrandCoverImage;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View chBackgroundBrandCoverGradient;

    private ChViewBrandCoverImageBinding(FrameLayout rootView, ImageView chImageBrandCoverImage, View chBackgroundBrandCoverGradient) {
        this.rootView = rootView;
        this.chImageBrandCoverImage = chImageBrandCoverImage;
        this.chBackgroundBrandCoverGradient = chBackgroundBrandCoverGradient;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the root stays unattached.
     */
    public static ChViewBrandCoverImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewBrandCoverImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_brand_cover_image, parent, false);
        // Requires parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewBrandCoverImageBinding bind(View rootView) {
        int id;
        // Example: with both views present, the block returns; if only
        // ch_backgroundBrandCoverGradient is absent, id holds its id at the break and the message
        // names it.
        missingId: {
            id = R.id.ch_imageBrandCoverImage;
            ImageView chImageBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (chImageBrandCoverImage == null) {
                break missingId;
            }
            id = R.id.ch_backgroundBrandCoverGradient;
            View chBackgroundBrandCoverGradient = ViewBindings.findChildViewById(rootView, id);
            if (chBackgroundBrandCoverGradient == null) {
                break missingId;
            }
            return new ChViewBrandCoverImageBinding((FrameLayout) rootView, chImageBrandCoverImage, chBackgroundBrandCoverGradient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
