/*
 * Inflates the cancel button layout and looks up its card background and icon by id. inflate
 * always inflates detached and adds the root to the parent only when asked. bind checks each
 * required view in turn and throws, naming the first missing id. The layout's root must be a
 * FrameLayout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

/** The views of ch_component_cancel_button.xml that code looks up. */
public final class ChComponentCancelButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ChCardView chViewButtonBackground;
    public final ChImageView chImageButtonIcon;

    private ChComponentCancelButtonBinding(FrameLayout rootView, ChCardView chViewButtonBackground, ChImageView chImageButtonIcon) {
        this.rootView = rootView;
        this.chViewButtonBackground = chViewButtonBackground;
        this.chImageButtonIcon = chImageButtonIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChComponentCancelButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false resolves the root's layout params against it, while the
        // call still returns the layout's own root for bind rather than the parent.
        View root = inflater.inflate(R.layout.ch_component_cancel_button, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChComponentCancelButtonBinding bind(View rootView) {
        int id;
        // A labelled block. Each failed lookup breaks out with id still set to the missing view,
        // and the code after the block reports it.
        missingId: {
            id = R.id.ch_viewButtonBackground;
            ChCardView chViewButtonBackground = ViewBindings.findChildViewById(rootView, id);
            if (chViewButtonBackground == null) {
                break missingId;
            }
            id = R.id.ch_imageButtonIcon;
            ChImageView chImageButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (chImageButtonIcon == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a layout with another root type fails with
            // ClassCastException.
            return new ChComponentCancelButtonBinding((FrameLayout) rootView, chViewButtonBackground, chImageButtonIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever receives a binding with a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
