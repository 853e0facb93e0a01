/*
 * Binds a FrameLayout root that holds two CardView-based groups. One is the chat-start card and
 * the other the out-of-operation card, and each holds an inner LinearLayout, an icon and a label.
 * Callers either use inflate, which creates the layout and forwards its root, or call bind on a
 * root they already have. bind resolves all eight ids in field order and calls the private
 * constructor only after every lookup succeeds, so a returned binding has every field set.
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
import androidx.cardview.widget.CardView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChImageView;

/** The views of ch_view_new_chat_button.xml that code looks up. */
public final class ChViewNewChatButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CardView chCardChatStartButton;
    public final LinearLayout chLayoutChatStartButton;
    /**
     * The chat-start icon and label are a ChImageView and a ChTextView, while the out-of-operation
     * icon and label are a plain ImageView and TextView. Code shared between the two groups can
     * rely only on the base classes.
     */
    public final ChImageView chImageNewChatButtonIcon;
    public final ChTextView chTextNewChatButton;
    /**
     * Declared as CardView, and the next field as LinearLayout. This matches the chat-start pair
     * above, where chCardChatStartButton and chLayoutChatStartButton have the same two types.
     */
    public final CardView chLayoutOutOfOperationButton;
    public final LinearLayout chButtonOutOfOperationButton;
    public final ImageView chImageOutOfOperationIcon;
    public final TextView chTextOutOfOperation;

    /**
     * Two CardView parameters and two LinearLayout parameters share types, so swapping either pair
     * in a call still compiles but misassigns the fields.
     */
    private ChViewNewChatButtonBinding(FrameLayout rootView, CardView chCardChatStartButton, LinearLayout chLayoutChatStartButton, ChImageView chImageNewChatButtonIcon, ChTextView chTextNewChatButton, CardView chLayoutOutOfOperationButton, LinearLayout chButtonOutOfOperationButton, ImageView chImageOutOfOperationIcon, TextView chTextOutOfOperation) {
        this.rootView = rootView;
        this.chCardChatStartButton = chCardChatStartButton;
        this.chLayoutChatStartButton = chLayoutChatStartButton;
        this.chImageNewChatButtonIcon = chImageNewChatButtonIcon;
        this.chTextNewChatButton = chTextNewChatButton;
        this.chLayoutOutOfOperationButton = chLayoutOutOfOperationButton;
        this.chButtonOutOfOperationButton = chButtonOutOfOperationButton;
        this.chImageOutOfOperationIcon = chImageOutOfOperationIcon;
        this.chTextOutOfOperation = chTextOutOfOperation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChViewNewChatButtonBinding inflate(LayoutInflater inflater) {
        // The no-parent form gives the root no container layout params and leaves it unattached.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it.
     * Inflating with attach false keeps the return value as the layout root, so bind gets the
     * right view.
     */
    public static ChViewNewChatButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_new_chat_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewNewChatButtonBinding bind(View rootView) {
        int id;
        // Checks stop at the first null. id holds that view's id when the block is left, so the
        // exception names the earliest missing view in field order.
        missingId: {
            id = R.id.ch_cardChatStartButton;
            CardView chCardChatStartButton = ViewBindings.findChildViewById(rootView, id);
            if (chCardChatStartButton == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatStartButton;
            LinearLayout chLayoutChatStartButton = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatStartButton == null) {
                break missingId;
            }
            id = R.id.ch_imageNewChatButtonIcon;
            ChImageView chImageNewChatButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (chImageNewChatButtonIcon == null) {
                break missingId;
            }
            id = R.id.ch_textNewChatButton;
            ChTextView chTextNewChatButton = ViewBindings.findChildViewById(rootView, id);
            if (chTextNewChatButton == null) {
                break missingId;
            }
            // For example, if the layout has only the chat-start card, the first four lookups
            // succeed and this one returns null. The exception then names
            // ch_layoutOutOfOperationButton.
            id = R.id.ch_layoutOutOfOperationButton;
            CardView chLayoutOutOfOperationButton = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutOutOfOperationButton == null) {
                break missingId;
            }
            id = R.id.ch_buttonOutOfOperationButton;
            LinearLayout chButtonOutOfOperationButton = ViewBindings.findChildViewById(rootView, id);
            if (chButtonOutOfOperationButton == null) {
                break missingId;
            }
            id = R.id.ch_imageOutOfOperationIcon;
            ImageView chImageOutOfOperationIcon = ViewBindings.findChildViewById(rootView, id);
            if (chImageOutOfOperationIcon == null) {
                break missingId;
            }
            id = R.id.ch_textOutOfOperation;
            TextView chTextOutOfOperation = ViewBindings.findChildViewById(rootView, id);
            if (chTextOutOfOperation == null) {
                break missingId;
            }
            // The FrameLayout cast assumes the layout's root type; a different root throws
            // ClassCastException here.
            return new ChViewNewChatButtonBinding((FrameLayout) rootView, chCardChatStartButton, chLayoutChatStartButton, chImageNewChatButtonIcon, chTextNewChatButton, chLayoutOutOfOperationButton, chButtonOutOfOperationButton, chImageOutOfOperationIcon, chTextOutOfOperation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
