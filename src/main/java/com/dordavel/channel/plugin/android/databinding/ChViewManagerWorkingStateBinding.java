/*
 * Binds a FrameLayout root that holds two groups of views. The in-operation group has a
 * ChImageView icon, a LinearLayout row of three avatar slots, each an AvatarLayout paired with its
 * own FrameLayout, and a ChTextView for the expected delay. The out-of-operation group has its own
 * LinearLayout, icon and text. inflate builds the layout and passes the root to bind, which looks
 * up all thirteen child views in field order and builds the binding only when every one exists.
 * Neither group can therefore be removed from the layout without bind throwing.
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
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChImageView;

/** The views of ch_view_manager_working_state.xml that code looks up. */
public final class ChViewManagerWorkingStateBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as FrameLayout rather than as a general
     * View.
     */
    private final FrameLayout rootView;
    /**
     * Checked first in bind, so if the layout lacks it, this id is the one reported even when
     * later views are missing too.
     */
    public final LinearLayout chLayoutInOperation;
    public final ChImageView chIconInOperationState;
    public final LinearLayout chLayoutManagerAvatars;
    /**
     * The background and avatar fields come in matched First, Second and Third pairs. Each field
     * in a pair is looked up on its own, so every FrameLayout and every AvatarLayout needs its own
     * id.
     */
    public final FrameLayout chBackgroundManagerWorkingStateFirst;
    public final AvatarLayout chAvatarManagerWorkingStateFirst;
    public final FrameLayout chBackgroundManagerWorkingStateSecond;
    public final AvatarLayout chAvatarManagerWorkingStateSecond;
    public final FrameLayout chBackgroundManagerWorkingStateThird;
    public final AvatarLayout chAvatarManagerWorkingStateThird;
    public final ChTextView chTextExpectedResponseDelay;
    /**
     * Container for the out-of-operation icon and text; it is checked right after the
     * expected-delay text.
     */
    public final LinearLayout chLayoutOutOfOperation;
    public final ImageView chIconOutOfOperationState;
    public final TextView chTextOutOfOperationState;

    /**
     * Private, so instances come only from bind. Several parameters share a type: three
     * LinearLayouts, three FrameLayout backgrounds and three AvatarLayouts. Reordering arguments
     * of the same type compiles but assigns views to the wrong fields.
     */
    private ChViewManagerWorkingStateBinding(FrameLayout rootView, LinearLayout chLayoutInOperation, ChImageView chIconInOperationState, LinearLayout chLayoutManagerAvatars, FrameLayout chBackgroundManagerWorkingStateFirst, AvatarLayout chAvatarManagerWorkingStateFirst, FrameLayout chBackgroundManagerWorkingStateSecond, AvatarLayout chAvatarManagerWorkingStateSecond, FrameLayout chBackgroundManagerWorkingStateThird, AvatarLayout chAvatarManagerWorkingStateThird, ChTextView chTextExpectedResponseDelay, LinearLayout chLayoutOutOfOperation, ImageView chIconOutOfOperationState, TextView chTextOutOfOperationState) {
        this.rootView = rootView;
        this.chLayoutInOperation = chLayoutInOperation;
        this.chIconInOperationState = chIconInOperationState;
        this.chLayoutManagerAvatars = chLayoutManagerAvatars;
        this.chBackgroundManagerWorkingStateFirst = chBackgroundManagerWorkingStateFirst;
        this.chAvatarManagerWorkingStateFirst = chAvatarManagerWorkingStateFirst;
        this.chBackgroundManagerWorkingStateSecond = chBackgroundManagerWorkingStateSecond;
        this.chAvatarManagerWorkingStateSecond = chAvatarManagerWorkingStateSecond;
        this.chBackgroundManagerWorkingStateThird = chBackgroundManagerWorkingStateThird;
        this.chAvatarManagerWorkingStateThird = chAvatarManagerWorkingStateThird;
        this.chTextExpectedResponseDelay = chTextExpectedResponseDelay;
        this.chLayoutOutOfOperation = chLayoutOutOfOperation;
        this.chIconOutOfOperationState = chIconOutOfOperationState;
        this.chTextOutOfOperationState = chTextOutOfOperationState;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root keeps only the layout's own defaults for its params and is not
     * attached.
     */
    public static ChViewManagerWorkingStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false makes the inflater return the inflated root rather than
     * parent, so bind always receives the view it expects. Attaching is then done by addView,
     * which requires a non-null parent when attachToParent is true.
     */
    public static ChViewManagerWorkingStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_manager_working_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewManagerWorkingStateBinding bind(View rootView) {
        int id;
        // The labeled block is a single exit for all thirteen checks. Every null result breaks to
        // the same error path, and the block ends in a return, so it never falls through normally.
        missingId: {
            id = R.id.ch_layoutInOperation;
            LinearLayout chLayoutInOperation = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutInOperation == null) {
                break missingId;
            }
            id = R.id.ch_iconInOperationState;
            ChImageView chIconInOperationState = ViewBindings.findChildViewById(rootView, id);
            if (chIconInOperationState == null) {
                break missingId;
            }
            id = R.id.ch_layoutManagerAvatars;
            LinearLayout chLayoutManagerAvatars = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutManagerAvatars == null) {
                break missingId;
            }
            id = R.id.ch_backgroundManagerWorkingStateFirst;
            FrameLayout chBackgroundManagerWorkingStateFirst = ViewBindings.findChildViewById(rootView, id);
            if (chBackgroundManagerWorkingStateFirst == null) {
                break missingId;
            }
            id = R.id.ch_avatarManagerWorkingStateFirst;
            AvatarLayout chAvatarManagerWorkingStateFirst = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarManagerWorkingStateFirst == null) {
                break missingId;
            }
            id = R.id.ch_backgroundManagerWorkingStateSecond;
            FrameLayout chBackgroundManagerWorkingStateSecond = ViewBindings.findChildViewById(rootView, id);
            if (chBackgroundManagerWorkingStateSecond == null) {
                break missingId;
            }
            id = R.id.ch_avatarManagerWorkingStateSecond;
            AvatarLayout chAvatarManagerWorkingStateSecond = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarManagerWorkingStateSecond == null) {
                break missingId;
            }
            // For example, if the layout defines only two avatar slots, every lookup through
            // ch_avatarManagerWorkingStateSecond succeeds. This lookup then returns null, and
            // ch_backgroundManagerWorkingStateThird is the name thrown.
            id = R.id.ch_backgroundManagerWorkingStateThird;
            FrameLayout chBackgroundManagerWorkingStateThird = ViewBindings.findChildViewById(rootView, id);
            if (chBackgroundManagerWorkingStateThird == null) {
                break missingId;
            }
            id = R.id.ch_avatarManagerWorkingStateThird;
            AvatarLayout chAvatarManagerWorkingStateThird = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarManagerWorkingStateThird == null) {
                break missingId;
            }
            id = R.id.ch_textExpectedResponseDelay;
            ChTextView chTextExpectedResponseDelay = ViewBindings.findChildViewById(rootView, id);
            if (chTextExpectedResponseDelay == null) {
                break missingId;
            }
            id = R.id.ch_layoutOutOfOperation;
            LinearLayout chLayoutOutOfOperation = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutOutOfOperation == null) {
                break missingId;
            }
            id = R.id.ch_iconOutOfOperationState;
            ImageView chIconOutOfOperationState = ViewBindings.findChildViewById(rootView, id);
            if (chIconOutOfOperationState == null) {
                break missingId;
            }
            id = R.id.ch_textOutOfOperationState;
            TextView chTextOutOfOperationState = ViewBindings.findChildViewById(rootView, id);
            if (chTextOutOfOperationState == null) {
                break missingId;
            }
            // The FrameLayout cast assumes the layout's root type; a different root throws
            // ClassCastException here even after all lookups have passed.
            return new ChViewManagerWorkingStateBinding((FrameLayout) rootView, chLayoutInOperation, chIconInOperationState, chLayoutManagerAvatars, chBackgroundManagerWorkingStateFirst, chAvatarManagerWorkingStateFirst, chBackgroundManagerWorkingStateSecond, chAvatarManagerWorkingStateSecond, chBackgroundManagerWorkingStateThird, chAvatarManagerWorkingStateThird, chTextExpectedResponseDelay, chLayoutOutOfOperation, chIconOutOfOperationState, chTextOutOfOperationState);
        }
        // Reached only after a break. id then holds the first missing view's id, which is turned
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
