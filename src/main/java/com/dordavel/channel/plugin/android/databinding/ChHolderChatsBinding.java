/*
 * Inflates the chat-holder layout and exposes its single ChatView. Inflation is always detached
 * first, and the root joins the parent only when attachToParent is set. bind requires the ChatView
 * under the root and otherwise throws a NullPointerException naming its id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import io.channel.plugin.android.presentation.common.message.view.ChatView;

/** The views of ch_holder_chats.xml that code looks up. */
public final class ChHolderChatsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ChatView chViewChats;

    private ChHolderChatsBinding(FrameLayout rootView, ChatView chViewChats) {
        this.rootView = rootView;
        this.chViewChats = chViewChats;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChHolderChatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChHolderChatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here means the returned view is the layout's root, which bind expects, rather than
        // the parent.
        View root = inflater.inflate(R.layout.ch_holder_chats, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChHolderChatsBinding bind(View rootView) {
        int id;
        // A labelled block. The only way out without returning is the break, which leaves id
        // naming the missing ChatView.
        missingId: {
            id = R.id.ch_viewChats;
            ChatView chViewChats = ViewBindings.findChildViewById(rootView, id);
            if (chViewChats == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout must keep a FrameLayout root.
            return new ChHolderChatsBinding((FrameLayout) rootView, chViewChats);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers can use chViewChats without a null
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
