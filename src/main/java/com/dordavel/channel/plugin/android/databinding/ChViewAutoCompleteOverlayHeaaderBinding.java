/*
 * Wraps the auto-complete overlay header layout, whose only view is its ChTextView root. Both of
 * the holder's references point at that one text view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import androidx.viewbinding.ViewBinding;

public final class ChViewAutoCompleteOverlayHeaaderBinding implements ViewBinding {
    private final ChTextView rootView;

    public final ChTextView chTextAutoCompleteOverlayHeader;

    private ChViewAutoCompleteOverlayHeaaderBinding(ChTextView rootView,
                                                    ChTextView chTextAutoCompleteOverlayHeader) {
        this.rootView = rootView;
        this.chTextAutoCompleteOverlayHeader = chTextAutoCompleteOverlayHeader;
    }

    @Override
    public ChTextView getRoot() {
        return rootView;
    }

    public static ChViewAutoCompleteOverlayHeaaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewAutoCompleteOverlayHeaaderBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so it returns the text view itself. With attachToParent
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_heaader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no ID lookups, because the root is the header text. The only checks are the
     * explicit null test and the cast, which throws a ClassCastException for any other view type.
     */
    public static ChViewAutoCompleteOverlayHeaaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ChTextView chTextAutoCompleteOverlayHeader = (ChTextView) rootView;

        return new ChViewAutoCompleteOverlayHeaaderBinding((ChTextView) rootView,
                chTextAutoCompleteOverlayHeader);
    }
}
