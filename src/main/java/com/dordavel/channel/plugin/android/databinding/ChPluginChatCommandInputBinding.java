/*
 * Wraps the chat command input layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and then call bind on the new root.
 * bind looks up eight descendants one by one in a fixed order and builds the holder only when all
 * of them are found. The first ID that yields no view ends the search and is named in a
 * NullPointerException. Once built, the holder never changes, and each field keeps the same view
 * for as long as the holder is kept.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;
import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChInverseRoundCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of one inflated command input tree. Instances come only from
 * bind, because the constructor is private.
 */
public final class ChPluginChatCommandInputBinding implements ViewBinding {
    /**
     * The top-level view that was passed to bind, exposed through getRoot with its concrete
     * ChLinearLayout type.
     */
    private final ChLinearLayout rootView;
    public final BezierButton chButtonChatCommandInputCancel;
    public final BezierButton chButtonChatCommandInputExecute;
    public final ChFlexboxLayout chFlexLayoutChatCommandItems;
    public final ChLinearLayout chLayoutChatInput;
    public final ChBlurView chLayoutChatInputBackground;
    public final ChInverseRoundCornerLayout chLayoutChatInputContent;
    public final CircularProgressView chProgressChatCommandInputExecute;
    public final ChCardView chProgressChatCommandInputExecuteLayout;

    /**
     * Stores the arguments as given. bind passes only views it has found, so every public field is
     * non-null once the holder exists.
     */
    private ChPluginChatCommandInputBinding(ChLinearLayout rootView,
                                            BezierButton chButtonChatCommandInputCancel,
                                            BezierButton chButtonChatCommandInputExecute,
                                            ChFlexboxLayout chFlexLayoutChatCommandItems,
                                            ChLinearLayout chLayoutChatInput,
                                            ChBlurView chLayoutChatInputBackground,
                                            ChInverseRoundCornerLayout chLayoutChatInputContent,
                                            CircularProgressView chProgressChatCommandInputExecute,
                                            ChCardView chProgressChatCommandInputExecuteLayout) {
        this.rootView = rootView;
        this.chButtonChatCommandInputCancel = chButtonChatCommandInputCancel;
        this.chButtonChatCommandInputExecute = chButtonChatCommandInputExecute;
        this.chFlexLayoutChatCommandItems = chFlexLayoutChatCommandItems;
        this.chLayoutChatInput = chLayoutChatInput;
        this.chLayoutChatInputBackground = chLayoutChatInputBackground;
        this.chLayoutChatInputContent = chLayoutChatInputContent;
        this.chProgressChatCommandInputExecute = chProgressChatCommandInputExecute;
        this.chProgressChatCommandInputExecuteLayout = chProgressChatCommandInputExecuteLayout;
    }

    @Override
    public ChLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout attributes get no parent
     * to apply to and the caller must add the root to a hierarchy.
     */
    public static ChPluginChatCommandInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginChatCommandInputBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, even when a parent is given. With attaching, the
        // inflater would return the parent rather than the new root, and bind would then receive
        // the wrong view. The parent still supplies layout parameters here, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.ch_plugin_chat_command_input, parent, false);
        // Attaching needs a non-null parent. With attachToParent true and a null parent, addView
        // is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a holder only when all eight required descendants are present under rootView.
     * rootView itself must be a ChLinearLayout, or the cast at the end throws a
     * ClassCastException.
     */
    public static ChPluginChatCommandInputBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Every failed lookup breaks out of this block to the error path below. The block ends in
        // a return, so control reaches that path only through a break.
        missingId: {
            id = R.id.ch_buttonChatCommandInputCancel;
            BezierButton chButtonChatCommandInputCancel = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatCommandInputCancel == null) {
                break missingId;
            }
            id = R.id.ch_buttonChatCommandInputExecute;
            BezierButton chButtonChatCommandInputExecute = ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatCommandInputExecute == null) {
                break missingId;
            }
            id = R.id.ch_flexLayoutChatCommandItems;
            ChFlexboxLayout chFlexLayoutChatCommandItems = ViewBindings.findChildViewById(rootView, id);
            if (chFlexLayoutChatCommandItems == null) {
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
            id = R.id.ch_progressChatCommandInputExecute;
            CircularProgressView chProgressChatCommandInputExecute = ViewBindings.findChildViewById(rootView, id);
            if (chProgressChatCommandInputExecute == null) {
                break missingId;
            }
            id = R.id.ch_progressChatCommandInputExecuteLayout;
            ChCardView chProgressChatCommandInputExecuteLayout = ViewBindings.findChildViewById(rootView, id);
            if (chProgressChatCommandInputExecuteLayout == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded. When several views are absent, the
            // lookup order above decides which one is reported.
            return new ChPluginChatCommandInputBinding((ChLinearLayout) rootView,
                    chButtonChatCommandInputCancel, chButtonChatCommandInputExecute,
                    chFlexLayoutChatCommandItems, chLayoutChatInput, chLayoutChatInputBackground,
                    chLayoutChatInputContent, chProgressChatCommandInputExecute,
                    chProgressChatCommandInputExecuteLayout);
        }
        // Suppose both buttons are found but the flex layout is not. Then id still holds
        // R.id.ch_flexLayoutChatCommandItems, and the message ends with its full resource name in
        // package:id/ch_flexLayoutChatCommandItems form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
