/*
 * Binds the chat screen's layout and keeps the six views that code needs: the back button, header,
 * message list, text input, title and input block. inflate inflates detached, optionally adds the
 * root to the parent, then calls bind. bind looks up the views in a fixed order and builds the
 * binding only when all are found. A missing view throws a NullPointerException naming its
 * resource id, so a layout that drops one fails at inflation rather than later.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.chat.ChatInputBlockView;
import io.channel.plugin.android.feature.chat.ChatTextInputView;
import io.channel.plugin.android.feature.chat.view.ChatTitleView;

/**
 * Holds the views of the chat screen's layout.
 */
public final class ChPluginActivityChatBinding implements ViewBinding {
    /**
     * Private. Callers reach it through getRoot, typed as the layout's LinearLayout root.
     */
    private final LinearLayout rootView;
    public final ImageView chButtonChatBack;
    public final LinearLayout chLayoutChatHeader;
    public final RecyclerView chRecyclerChat;
    public final ChatTextInputView chViewChatTextInput;
    public final ChatTitleView chViewChatTitle;
    public final ChatInputBlockView chViewChatInputBlock;

    /**
     * Private: instances come only from bind, after every view was found, so no field is null.
     */
    private ChPluginActivityChatBinding(LinearLayout rootView, ImageView chButtonChatBack,
                                        LinearLayout chLayoutChatHeader, RecyclerView chRecyclerChat,
                                        ChatTextInputView chViewChatTextInput, ChatTitleView chViewChatTitle,
                                        ChatInputBlockView chViewChatInputBlock) {
        this.rootView = rootView;
        this.chButtonChatBack = chButtonChatBack;
        this.chLayoutChatHeader = chLayoutChatHeader;
        this.chRecyclerChat = chRecyclerChat;
        this.chViewChatTextInput = chViewChatTextInput;
        this.chViewChatTitle = chViewChatTitle;
        this.chViewChatInputBlock = chViewChatInputBlock;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The caller places the returned root itself.
     */
    public static ChPluginActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. false keeps the returned view the layout's
        // root, which bind then casts.
        View root = inflater.inflate(R.layout.ch_plugin_activity_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginActivityChatBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names exactly the view that was
        // missing.
        int id;
        // A labelled block. Each null lookup breaks out to the error path, and only a run where
        // every check passes reaches the return.
        missingId: {
            id = R.id.ch_buttonChatBack;
            // Each lookup searches below the root, and the result is cast to the field's type on
            // assignment.
            ImageView chButtonChatBack = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatBack == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatHeader;
            LinearLayout chLayoutChatHeader = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatHeader == null) {
                break missingId;
            }
            id = R.id.ch_recyclerChat;
            RecyclerView chRecyclerChat = ViewBindings.findChildViewById(rootView, id);
            if (chRecyclerChat == null) {
                break missingId;
            }
            id = R.id.ch_viewChatTextInput;
            ChatTextInputView chViewChatTextInput = ViewBindings.findChildViewById(rootView, id);
            if (chViewChatTextInput == null) {
                break missingId;
            }
            id = R.id.ch_viewChatTitle;
            ChatTitleView chViewChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (chViewChatTitle == null) {
                break missingId;
            }
            id = R.id.ch_viewChatInputBlock;
            ChatInputBlockView chViewChatInputBlock = ViewBindings.findChildViewById(rootView, id);
            if (chViewChatInputBlock == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ChPluginActivityChatBinding((LinearLayout) rootView, chButtonChatBack,
                    chLayoutChatHeader, chRecyclerChat, chViewChatTextInput, chViewChatTitle, chViewChatInputBlock);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never hold a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
