/*
 * Binds the auto-complete overlay item layout, a ChCardView root holding a title text view and a
 * description text view. bind finds the description first and the title second. It builds the
 * holder only when both exist, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the card root and its two text views. Every field is final and set once by the private
 * constructor.
 */
public final class ChViewAutoCompleteOverlayItemBinding implements ViewBinding {
    private final ChCardView rootView;
    public final ChTextView chTextAutoCompleteOverlayItemDescription;
    public final ChTextView chTextAutoCompleteOverlayItemTitle;

    private ChViewAutoCompleteOverlayItemBinding(ChCardView rootView,
                                                 ChTextView chTextAutoCompleteOverlayItemDescription,
                                                 ChTextView chTextAutoCompleteOverlayItemTitle) {
        this.rootView = rootView;
        this.chTextAutoCompleteOverlayItemDescription = chTextAutoCompleteOverlayItemDescription;
        this.chTextAutoCompleteOverlayItemTitle = chTextAutoCompleteOverlayItemTitle;
    }

    @Override
    public ChCardView getRoot() {
        return rootView;
    }

    public static ChViewAutoCompleteOverlayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewAutoCompleteOverlayItemBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it shapes the root's layout parameters. Adding the card to the
        // parent happens only through the addView call below.
        View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ChCardView. The two text views are searched among its descendants
     * by ID.
     */
    public static ChViewAutoCompleteOverlayItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_textAutoCompleteOverlayItemDescription;
            ChTextView chTextAutoCompleteOverlayItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (chTextAutoCompleteOverlayItemDescription == null) {
                break missingId;
            }
            id = R.id.ch_textAutoCompleteOverlayItemTitle;
            ChTextView chTextAutoCompleteOverlayItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (chTextAutoCompleteOverlayItemTitle == null) {
                break missingId;
            }
            return new ChViewAutoCompleteOverlayItemBinding((ChCardView) rootView,
                    chTextAutoCompleteOverlayItemDescription, chTextAutoCompleteOverlayItemTitle);
        }
        // If both texts are absent, only the description is reported, because its lookup runs
        // first and breaks out before the title is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
