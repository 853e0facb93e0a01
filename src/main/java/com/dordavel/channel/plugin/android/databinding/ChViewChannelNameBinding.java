/*
 * Inflates or wraps a layout rooted in a FrameLayout and keeps typed references to seven views
 * found beneath it: two groups, each with a LinearLayout, a name text view and an
 * OperationTimeView, plus an avatar in the first group. Both inflate overloads end in bind, which
 * does every lookup; bind can also wrap a tree inflated elsewhere. A binding exists only when
 * every id was found, so no public field is ever null, and the first missing id is reported in a
 * NullPointerException.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.button.OperationTimeView;

/** The views of ch_view_channel_name.xml that code looks up. */
public final class ChViewChannelNameBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout chLayoutDefaultType;
    public final AvatarLayout chAvatarDefaultTypeChannelProfile;
    public final TextView chTextDefaultTypeChannelName;
    public final OperationTimeView chButtonDefaultTypeShowOperationTime;
    public final LinearLayout chLayoutEmptyCoverAreaType;
    public final ChTextView chTextEmptyCoverAreaTypeChannelName;
    public final OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime;

    /**
     * Private, so the only way to get an instance is through bind, which has already rejected null
     * for every argument.
     */
    private ChViewChannelNameBinding(FrameLayout rootView, LinearLayout chLayoutDefaultType, AvatarLayout chAvatarDefaultTypeChannelProfile, TextView chTextDefaultTypeChannelName, OperationTimeView chButtonDefaultTypeShowOperationTime, LinearLayout chLayoutEmptyCoverAreaType, ChTextView chTextEmptyCoverAreaTypeChannelName, OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime) {
        this.rootView = rootView;
        this.chLayoutDefaultType = chLayoutDefaultType;
        this.chAvatarDefaultTypeChannelProfile = chAvatarDefaultTypeChannelProfile;
        this.chTextDefaultTypeChannelName = chTextDefaultTypeChannelName;
        this.chButtonDefaultTypeShowOperationTime = chButtonDefaultTypeShowOperationTime;
        this.chLayoutEmptyCoverAreaType = chLayoutEmptyCoverAreaType;
        this.chTextEmptyCoverAreaTypeChannelName = chTextEmptyCoverAreaTypeChannelName;
        this.chButtonEmptyCoverAreaTypeShowOperationTime = chButtonEmptyCoverAreaTypeShowOperationTime;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the root gets no layout parameters from a container
     * and the caller must add it to one.
     */
    public static ChViewChannelNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done afterwards with addView. If
     * attachToParent is true, parent must be non-null or addView throws; with a parent and false,
     * the parent only supplies layout parameters.
     */
    public static ChViewChannelNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_channel_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order and stores each id in id before searching, so the failure
     * path knows which lookup came back null.
     */
    public static ChViewChannelNameBinding bind(View rootView) {
        int id;
        // A break leaves this block, skips the return and lands on the throw below, giving all
        // seven lookups one shared failure path.
        missingId: {
            id = R.id.ch_layoutDefaultType;
            // The generic result is cast to the declared type, so a view with this id but of
            // another class throws ClassCastException rather than being treated as missing.
            LinearLayout chLayoutDefaultType = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutDefaultType == null) {
                break missingId;
            }
            id = R.id.ch_avatarDefaultTypeChannelProfile;
            AvatarLayout chAvatarDefaultTypeChannelProfile = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarDefaultTypeChannelProfile == null) {
                break missingId;
            }
            id = R.id.ch_textDefaultTypeChannelName;
            TextView chTextDefaultTypeChannelName = ViewBindings.findChildViewById(rootView, id);
            if (chTextDefaultTypeChannelName == null) {
                break missingId;
            }
            id = R.id.ch_buttonDefaultTypeShowOperationTime;
            OperationTimeView chButtonDefaultTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
            if (chButtonDefaultTypeShowOperationTime == null) {
                break missingId;
            }
            id = R.id.ch_layoutEmptyCoverAreaType;
            LinearLayout chLayoutEmptyCoverAreaType = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutEmptyCoverAreaType == null) {
                break missingId;
            }
            id = R.id.ch_textEmptyCoverAreaTypeChannelName;
            ChTextView chTextEmptyCoverAreaTypeChannelName = ViewBindings.findChildViewById(rootView, id);
            if (chTextEmptyCoverAreaTypeChannelName == null) {
                break missingId;
            }
            id = R.id.ch_buttonEmptyCoverAreaTypeShowOperationTime;
            OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
            if (chButtonEmptyCoverAreaTypeShowOperationTime == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the root cast still throws
            // ClassCastException if the given view is not a FrameLayout.
            return new ChViewChannelNameBinding((FrameLayout) rootView, chLayoutDefaultType, chAvatarDefaultTypeChannelProfile, chTextDefaultTypeChannelName, chButtonDefaultTypeShowOperationTime, chLayoutEmptyCoverAreaType, chTextEmptyCoverAreaTypeChannelName, chButtonEmptyCoverAreaTypeShowOperationTime);
        }
        // id holds the id of the lookup that failed. For example, if only the avatar is absent,
        // the first lookup passes, id is set to the avatar's id, the break fires, and that id's
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
