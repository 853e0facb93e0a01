/*
 * Looks up four views of a tab item under a LinearLayout root: an image, a plain View and two text
 * views. inflate creates the layout and hands its root to bind. bind checks the ids in field order
 * and either returns a binding with all four fields set or throws, so a returned instance never
 * holds a null view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

/** The views of ch_view_lounge_navigation_tab_item.xml that code looks up. */
public final class ChViewLoungeNavigationTabItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageTabItem;
    /**
     * Declared as a plain View, so a view of any class that carries this id passes the lookup, but
     * this field offers callers no image-specific methods.
     */
    public final View chImageUnread;
    public final TextView chTextAlert;
    /**
     * This label is a ChTextView, while chTextAlert is a plain TextView, so code handling both can
     * rely only on TextView methods.
     */
    public final ChTextView chTextTabItem;

    private ChViewLoungeNavigationTabItemBinding(LinearLayout rootView, ImageView chImageTabItem, View chImageUnread, TextView chTextAlert, ChTextView chTextTabItem) {
        this.rootView = rootView;
        this.chImageTabItem = chImageTabItem;
        this.chImageUnread = chImageUnread;
        this.chTextAlert = chTextAlert;
        this.chTextTabItem = chTextTabItem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewLoungeNavigationTabItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ChViewLoungeNavigationTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewLoungeNavigationTabItemBinding bind(View rootView) {
        int id;
        // For example, if ch_imageTabItem is found but ch_imageUnread is not, id equals
        // R.id.ch_imageUnread when the break runs. The last two lookups are then skipped, and the
        // message carries that id's resource name.
        missingId: {
            id = R.id.ch_imageTabItem;
            ImageView chImageTabItem = ViewBindings.findChildViewById(rootView, id);
            if (chImageTabItem == null) {
                break missingId;
            }
            id = R.id.ch_imageUnread;
            View chImageUnread = ViewBindings.findChildViewById(rootView, id);
            if (chImageUnread == null) {
                break missingId;
            }
            id = R.id.ch_textAlert;
            TextView chTextAlert = ViewBindings.findChildViewById(rootView, id);
            if (chTextAlert == null) {
                break missingId;
            }
            id = R.id.ch_textTabItem;
            ChTextView chTextTabItem = ViewBindings.findChildViewById(rootView, id);
            if (chTextTabItem == null) {
                break missingId;
            }
            // The LinearLayout cast assumes the layout's root type; a different root throws
            // ClassCastException after all four lookups have passed.
            return new ChViewLoungeNavigationTabItemBinding((LinearLayout) rootView, chImageTabItem, chImageUnread, chTextAlert, chTextTabItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
