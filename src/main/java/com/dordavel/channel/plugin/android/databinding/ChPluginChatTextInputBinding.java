/*
 * Binds the plain text chat input layout to one holder with final public fields. The layout has a
 * ChLinearLayout root, attach, command and send buttons, a WatchedEditText and three container
 * views. Both inflate overloads inflate the layout and pass its root to bind. bind finds the seven
 * descendants in a fixed order and builds the holder only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChInverseRoundCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * An immutable view holder: each field keeps the view bind found for as long as the holder lives,
 * and a fresh inflation needs a fresh holder.
 */
public final class ChPluginChatTextInputBinding implements ViewBinding {
    private final ChLinearLayout rootView;
    public final BezierButton chButtonChatInputAttach;
    public final BezierButton chButtonChatInputCommand;
    public final BezierButton chButtonChatInputSend;
    /**
     * Typed as WatchedEditText, the exact type bind assigns it from, so callers need no cast to
     * use its own members.
     */
    public final WatchedEditText chEditChatInput;
    public final ChLinearLayout chLayoutChatInput;
    public final ChBlurView chLayoutChatInputBackground;
    public final ChInverseRoundCornerLayout chLayoutChatInputContent;

    private ChPluginChatTextInputBinding(ChLinearLayout rootView,
                                         BezierButton chButtonChatInputAttach,
                                         BezierButton chButtonChatInputCommand,
                                         BezierButton chButtonChatInputSend,
                                         WatchedEditText chEditChatInput,
                                         ChLinearLayout chLayoutChatInput,
                                         ChBlurView chLayoutChatInputBackground,
                                         ChInverseRoundCornerLayout chLayoutChatInputContent) {
        this.rootView = rootView;
        this.chButtonChatInputAttach = chButtonChatInputAttach;
        this.chButtonChatInputCommand = chButtonChatInputCommand;
        this.chButtonChatInputSend = chButtonChatInputSend;
        this.chEditChatInput = chEditChatInput;
        this.chLayoutChatInput = chLayoutChatInput;
        this.chLayoutChatInputBackground = chLayoutChatInputBackground;
        this.chLayoutChatInputContent = chLayoutChatInputContent;
    }

    @Override
    public ChLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the returned root detached, so the caller decides where
     * it goes.
     */
    public static ChPluginChatTextInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginChatTextInputBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The inflater must return the new root
        // for bind to use, so attaching is done with addView below.
        View root = inflater.inflate(R.layout.ch_plugin_chat_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven descendants under rootView. Each ID is stored in id before its lookup, so
     * the error path can name it.
     */
    public static ChPluginChatTextInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_buttonChatInputAttach;
            BezierButton chButtonChatInputAttach = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputAttach == null) {
                break missingId;
            }
            id = R.id.ch_buttonChatInputCommand;
            BezierButton chButtonChatInputCommand = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputCommand == null) {
                break missingId;
            }
            id = R.id.ch_buttonChatInputSend;
            BezierButton chButtonChatInputSend = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputSend == null) {
                break missingId;
            }
            // The text field is checked fourth. When several views are missing, it is reported
            // only if all three buttons were found.
            id = R.id.ch_editChatInput;
            WatchedEditText chEditChatInput = ViewBindings.findChildViewById(rootView, id);
            if (chEditChatInput == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInput;
            ChLinearLayout chLayoutChatInput = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInput == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInputBackground;
            ChBlurView chLayoutChatInputBackground = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputBackground == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInputContent;
            ChInverseRoundCornerLayout chLayoutChatInputContent = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputContent == null) {
                break missingId;
            }

            // Casts rootView to ChLinearLayout. This throws a ClassCastException if the root has
            // another type, even though every child was found.
            return new ChPluginChatTextInputBinding((ChLinearLayout) rootView, chButtonChatInputAttach,
                    chButtonChatInputCommand, chButtonChatInputSend, chEditChatInput,
                    chLayoutChatInput, chLayoutChatInputBackground, chLayoutChatInputContent);
        }
        // For example, with every button present and the edit text absent, the break leaves id at
        // R.id.ch_editChatInput, and the thrown message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
