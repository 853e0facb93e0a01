/*
 * Binds the chats list screen's layout and keeps the eleven views that code needs. These fall into
 * the navigation bar, the read-all row, the loading box and chat list, the empty-state layout, a
 * start-chat button with its container, and an error close button. inflate inflates without
 * attaching, adds the root to the parent only on request, then hands the root to bind. bind looks
 * the views up in a fixed order, returns the binding only when all are found, and otherwise throws
 * naming the first missing id. The root must be a FrameLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;
import io.channel.plugin.android.view.ChLoadingBox;

/** The views of ch_plugin_activity_chats.xml that code looks up. */
public final class ChPluginActivityChatsBinding implements ViewBinding {
    /**
     * Private. Callers reach it through getRoot.
     */
    private final FrameLayout rootView;
    public final GlobalNavigation chGnbChats;
    public final LinearLayout chLayoutReadChats;
    public final TextView chTextReadChats;
    public final CircularProgressView chProgressReadChats;
    public final TextView chButtonReadChats;
    public final ChLoadingBox chLoaderChats;
    public final RecyclerView chRecyclerChats;
    public final LinearLayout chLayoutChatsEmpty;
    public final FrameLayout chLayoutChatsStartNewChat;
    public final ChatStartButton chButtonChatsStartNewChat;
    public final ImageView chButtonChatsErrorClose;

    /**
     * Private: only bind creates instances, and only after every lookup succeeded, so every public
     * field is non-null.
     */
    private ChPluginActivityChatsBinding(FrameLayout rootView, GlobalNavigation chGnbChats, LinearLayout chLayoutReadChats, TextView chTextReadChats, CircularProgressView chProgressReadChats, TextView chButtonReadChats, ChLoadingBox chLoaderChats, RecyclerView chRecyclerChats, LinearLayout chLayoutChatsEmpty, FrameLayout chLayoutChatsStartNewChat, ChatStartButton chButtonChatsStartNewChat, ImageView chButtonChatsErrorClose) {
        this.rootView = rootView;
        this.chGnbChats = chGnbChats;
        this.chLayoutReadChats = chLayoutReadChats;
        this.chTextReadChats = chTextReadChats;
        this.chProgressReadChats = chProgressReadChats;
        this.chButtonReadChats = chButtonReadChats;
        this.chLoaderChats = chLoaderChats;
        this.chRecyclerChats = chRecyclerChats;
        this.chLayoutChatsEmpty = chLayoutChatsEmpty;
        this.chLayoutChatsStartNewChat = chLayoutChatsStartNewChat;
        this.chButtonChatsStartNewChat = chButtonChatsStartNewChat;
        this.chButtonChatsErrorClose = chButtonChatsErrorClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent. Nothing is attached, and the root's layout_ attributes are not resolved
     * against a parent.
     */
    public static ChPluginActivityChatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginActivityChatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root instead of the parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.ch_plugin_activity_chats, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginActivityChatsBinding bind(View rootView) {
        // Updated before each lookup, so on a break it still holds the id that failed.
        int id;
        // A labelled block. Any failed lookup breaks to the error path below, skipping every later
        // lookup.
        missingId: {
            id = R.id.ch_gnbChats;
            // Lookups search the views below the root, and the first view with the id is taken and
            // cast to the field's type.
            GlobalNavigation chGnbChats = ViewBindings.findChildViewById(rootView, id);
            if (chGnbChats == null) {
                break missingId;
            }
            // The three views of the read-all row are checked before the loading box. A missing
            // one is reported even if later views also lack.
            id = R.id.ch_layoutReadChats;
            LinearLayout chLayoutReadChats = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutReadChats == null) {
                break missingId;
            }
            id = R.id.ch_textReadChats;
            TextView chTextReadChats = ViewBindings.findChildViewById(rootView, id);
            if (chTextReadChats == null) {
                break missingId;
            }
            id = R.id.ch_progressReadChats;
            CircularProgressView chProgressReadChats = ViewBindings.findChildViewById(rootView, id);
            if (chProgressReadChats == null) {
                break missingId;
            }
            id = R.id.ch_buttonReadChats;
            TextView chButtonReadChats = ViewBindings.findChildViewById(rootView, id);
            if (chButtonReadChats == null) {
                break missingId;
            }
            id = R.id.ch_loaderChats;
            ChLoadingBox chLoaderChats = ViewBindings.findChildViewById(rootView, id);
            if (chLoaderChats == null) {
                break missingId;
            }
            id = R.id.ch_recyclerChats;
            RecyclerView chRecyclerChats = ViewBindings.findChildViewById(rootView, id);
            if (chRecyclerChats == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatsEmpty;
            LinearLayout chLayoutChatsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatsEmpty == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatsStartNewChat;
            FrameLayout chLayoutChatsStartNewChat = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatsStartNewChat == null) {
                break missingId;
            }
            id = R.id.ch_buttonChatsStartNewChat;
            ChatStartButton chButtonChatsStartNewChat = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatsStartNewChat == null) {
                break missingId;
            }
            // The last required view. Only when this is found too does control reach the
            // constructor call.
            id = R.id.ch_buttonChatsErrorClose;
            ImageView chButtonChatsErrorClose = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatsErrorClose == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so changing the layout's root type throws
            // ClassCastException here.
            return new ChPluginActivityChatsBinding((FrameLayout) rootView, chGnbChats, chLayoutReadChats, chTextReadChats, chProgressReadChats, chButtonReadChats, chLoaderChats, chRecyclerChats, chLayoutChatsEmpty, chLayoutChatsStartNewChat, chButtonChatsStartNewChat, chButtonChatsErrorClose);
        }
        // getResourceName turns the int id into its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout missing any of the eleven views fails as soon as it is
        // bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
