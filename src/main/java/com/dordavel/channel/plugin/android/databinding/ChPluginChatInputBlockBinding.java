/*
 * Binds the chat input block layout, whose root is a card view, to a holder with one field per
 * exposed view. The holder has the root under a second name plus five descendants found by ID.
 * bind searches for the descendants in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Both inflate overloads end by calling bind on the freshly inflated
 * root.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.NewChatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginChatInputBlockBinding implements ViewBinding {
    /**
     * Private reference to the root. chCardChatInputBlock refers to the same object, so either one
     * reaches the card.
     */
    private final ChCardView rootView;
    public final ChCardView chButtonChatInputBlockMarketingSupportBot;
    public final NewChatButton chButtonChatInputBlockStartNewChat;
    /**
     * Not looked up by ID. bind fills it with the root view itself, so it is the same object that
     * getRoot returns.
     */
    public final ChCardView chCardChatInputBlock;
    public final ChLinearLayout chLayoutChatInputBlockMarketingSupportBot;
    public final ChTextView chTextChatInputBlockBlocked;
    public final ChTextView chTextChatInputBlockClosed;

    /**
     * Private, so that only bind can create a holder, and only after checking every looked-up
     * view.
     */
    private ChPluginChatInputBlockBinding(ChCardView rootView,
                                          ChCardView chButtonChatInputBlockMarketingSupportBot,
                                          NewChatButton chButtonChatInputBlockStartNewChat,
                                          ChCardView chCardChatInputBlock,
                                          ChLinearLayout chLayoutChatInputBlockMarketingSupportBot,
                                          ChTextView chTextChatInputBlockBlocked,
                                          ChTextView chTextChatInputBlockClosed) {
        this.rootView = rootView;
        this.chButtonChatInputBlockMarketingSupportBot = chButtonChatInputBlockMarketingSupportBot;
        this.chButtonChatInputBlockStartNewChat = chButtonChatInputBlockStartNewChat;
        this.chCardChatInputBlock = chCardChatInputBlock;
        this.chLayoutChatInputBlockMarketingSupportBot = chLayoutChatInputBlockMarketingSupportBot;
        this.chTextChatInputBlockBlocked = chTextChatInputBlockBlocked;
        this.chTextChatInputBlockClosed = chTextChatInputBlockClosed;
    }

    @Override
    public ChCardView getRoot() {
        return rootView;
    }

    public static ChPluginChatInputBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginChatInputBlockBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the inflated card rather than the parent. When
        // attachToParent is true, the card is added to the parent afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ch_plugin_chat_input_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ChCardView that holds all five IDs below. If a view of another
     * type sits at one of those IDs, the assignment throws a ClassCastException rather than
     * yielding null.
     */
    public static ChPluginChatInputBlockBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_buttonChatInputBlockMarketingSupportBot;
            ChCardView chButtonChatInputBlockMarketingSupportBot = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputBlockMarketingSupportBot == null) {
                break missingId;
            }
            id = R.id.ch_buttonChatInputBlockStartNewChat;
            NewChatButton chButtonChatInputBlockStartNewChat = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputBlockStartNewChat == null) {
                break missingId;
            }
            // Taken from rootView by cast, with no ID lookup and no null check, so it can never
            // trigger the missing-view path. id keeps its previous value here.
            ChCardView chCardChatInputBlock = (ChCardView) rootView;

            id = R.id.ch_layoutChatInputBlockMarketingSupportBot;
            ChLinearLayout chLayoutChatInputBlockMarketingSupportBot = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputBlockMarketingSupportBot == null) {
                break missingId;
            }

            id = R.id.ch_textChatInputBlockBlocked;
            ChTextView chTextChatInputBlockBlocked = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatInputBlockBlocked == null) {
                break missingId;
            }

            id = R.id.ch_textChatInputBlockClosed;
            ChTextView chTextChatInputBlockClosed = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatInputBlockClosed == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root appears twice in the arguments:
            // once as rootView and once as the card field.
            return new ChPluginChatInputBlockBinding((ChCardView) rootView,
                    chButtonChatInputBlockMarketingSupportBot, chButtonChatInputBlockStartNewChat,
                    chCardChatInputBlock, chLayoutChatInputBlockMarketingSupportBot,
                    chTextChatInputBlockBlocked, chTextChatInputBlockClosed);
        }
        // If only the closed text is missing, id still holds R.id.ch_textChatInputBlockClosed, and
        // the message names that entry as package:id/ch_textChatInputBlockClosed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
