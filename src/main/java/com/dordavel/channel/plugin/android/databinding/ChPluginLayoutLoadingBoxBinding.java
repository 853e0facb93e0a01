/*
 * Binds the loading box layout to a holder of final fields. The layout is a ChFrameLayout root
 * containing a content area, an error area with a ChannelErrorView, and a progress area with a
 * CircularProgressView. bind looks up five descendants in a fixed order and throws a
 * NullPointerException naming the first missing ID. Otherwise it builds the holder and reuses the
 * root as chRootLoadingBox.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.error.ChannelErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginLayoutLoadingBoxBinding implements ViewBinding {
    private final ChFrameLayout rootView;
    public final ChannelErrorView chErrorLoadingBoxDefault;
    public final ChFrameLayout chLayoutLoadingBoxContent;
    public final ChFrameLayout chLayoutLoadingBoxError;
    public final ChFrameLayout chLayoutLoadingBoxProgress;
    public final CircularProgressView chProgressLoadingBoxDefault;
    /**
     * The same object as rootView. bind sets it from the root by cast, not by an ID lookup.
     */
    public final ChFrameLayout chRootLoadingBox;

    /**
     * Called only from bind with non-null arguments, where rootView and chRootLoadingBox are the
     * same view.
     */
    private ChPluginLayoutLoadingBoxBinding(ChFrameLayout rootView,
                                            ChannelErrorView chErrorLoadingBoxDefault,
                                            ChFrameLayout chLayoutLoadingBoxContent,
                                            ChFrameLayout chLayoutLoadingBoxError,
                                            ChFrameLayout chLayoutLoadingBoxProgress,
                                            CircularProgressView chProgressLoadingBoxDefault,
                                            ChFrameLayout chRootLoadingBox) {
        this.rootView = rootView;
        this.chErrorLoadingBoxDefault = chErrorLoadingBoxDefault;
        this.chLayoutLoadingBoxContent = chLayoutLoadingBoxContent;
        this.chLayoutLoadingBoxError = chLayoutLoadingBoxError;
        this.chLayoutLoadingBoxProgress = chLayoutLoadingBoxProgress;
        this.chProgressLoadingBoxDefault = chProgressLoadingBoxDefault;
        this.chRootLoadingBox = chRootLoadingBox;
    }

    @Override
    public ChFrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginLayoutLoadingBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginLayoutLoadingBoxBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the frame root. The parent, if any,
        // only supplies layout parameters until the addView call below.
        View root = inflater.inflate(R.layout.ch_plugin_layout_loading_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ChFrameLayout. The five IDs are searched among its descendants,
     * and a view of the wrong type fails at assignment with a ClassCastException.
     */
    public static ChPluginLayoutLoadingBoxBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_errorLoadingBoxDefault;
            ChannelErrorView chErrorLoadingBoxDefault = ViewBindings.findChildViewById(rootView, id);
            if (chErrorLoadingBoxDefault == null) {
                break missingId;
            }

            id = R.id.ch_layoutLoadingBoxContent;
            ChFrameLayout chLayoutLoadingBoxContent = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLoadingBoxContent == null) {
                break missingId;
            }

            id = R.id.ch_layoutLoadingBoxError;
            ChFrameLayout chLayoutLoadingBoxError = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLoadingBoxError == null) {
                break missingId;
            }

            id = R.id.ch_layoutLoadingBoxProgress;
            ChFrameLayout chLayoutLoadingBoxProgress = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutLoadingBoxProgress == null) {
                break missingId;
            }

            id = R.id.ch_progressLoadingBoxDefault;
            CircularProgressView chProgressLoadingBoxDefault = ViewBindings.findChildViewById(rootView, id);
            if (chProgressLoadingBoxDefault == null) {
                break missingId;
            }

            // Set only after all five lookups have passed. If rootView is not a ChFrameLayout,
            // this cast throws a ClassCastException, not the missing-view exception.
            ChFrameLayout chRootLoadingBox = (ChFrameLayout) rootView;

            return new ChPluginLayoutLoadingBoxBinding((ChFrameLayout) rootView,
                    chErrorLoadingBoxDefault, chLayoutLoadingBoxContent, chLayoutLoadingBoxError,
                    chLayoutLoadingBoxProgress, chProgressLoadingBoxDefault, chRootLoadingBox);
        }
        // If the progress area is missing, the lookup stops there and id holds
        // R.id.ch_layoutLoadingBoxProgress. The progress view after it is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
