/*
 * Binds a FrameLayout root whose only looked-up child is a ChTextView. inflate builds the layout
 * and hands the root to bind, which either returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

/** The views of ch_view_message_input_button.xml that code looks up. */
public final class ChViewMessageInputButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ChTextView chTextButtonStartNewChat;

    private ChViewMessageInputButtonBinding(FrameLayout rootView, ChTextView chTextButtonStartNewChat) {
        this.rootView = rootView;
        this.chTextButtonStartNewChat = chTextButtonStartNewChat;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChViewMessageInputButtonBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The root is inflated against parent for
     * its params and then added by addView, so the binding wraps the layout root itself.
     */
    public static ChViewMessageInputButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_message_input_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewMessageInputButtonBinding bind(View rootView) {
        int id;
        // There is only one lookup, so id is set once and any failure here reports
        // ch_textButtonStartNewChat.
        missingId: {
            id = R.id.ch_textButtonStartNewChat;
            ChTextView chTextButtonStartNewChat = ViewBindings.findChildViewById(rootView, id);
            if (chTextButtonStartNewChat == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ChViewMessageInputButtonBinding((FrameLayout) rootView, chTextButtonStartNewChat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
