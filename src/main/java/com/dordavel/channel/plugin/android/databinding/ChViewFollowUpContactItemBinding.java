/*
 * Inflates or wraps a small layout rooted in a LinearLayout and binds two required text views
 * found beneath it, one for a key and one for a value. Each inflate overload ends in bind, which
 * returns a binding only when both lookups succeed and otherwise throws a NullPointerException
 * naming the first id not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of ch_view_follow_up_contact_item.xml that code looks up. */
public final class ChViewFollowUpContactItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView chTextFollowUpContactEntryKey;
    public final TextView chTextFollowUpContactEntryValue;

    /**
     * Reached only from bind, which passes the two text views after checking each for null.
     */
    private ChViewFollowUpContactItemBinding(LinearLayout rootView, TextView chTextFollowUpContactEntryKey, TextView chTextFollowUpContactEntryValue) {
        this.rootView = rootView;
        this.chTextFollowUpContactEntryKey = chTextFollowUpContactEntryKey;
        this.chTextFollowUpContactEntryValue = chTextFollowUpContactEntryValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root has no layout parameters from a container until a
     * caller adds it to one.
     */
    public static ChViewFollowUpContactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView instead of by the inflater. When attachToParent is true, a
     * null parent throws there.
     */
    public static ChViewFollowUpContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_follow_up_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The key is looked up before the value; if both are missing, only the key's id is reported.
     */
    public static ChViewFollowUpContactItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_textFollowUpContactEntryKey;
            // The result is cast to TextView on assignment, so a view of another class with this
            // id throws ClassCastException rather than counting as missing.
            TextView chTextFollowUpContactEntryKey = ViewBindings.findChildViewById(rootView, id);
            if (chTextFollowUpContactEntryKey == null) {
                break missingId;
            }
            id = R.id.ch_textFollowUpContactEntryValue;
            TextView chTextFollowUpContactEntryValue = ViewBindings.findChildViewById(rootView, id);
            if (chTextFollowUpContactEntryValue == null) {
                break missingId;
            }
            // Runs only after both lookups passed; the root cast fails with ClassCastException if
            // the view is not a LinearLayout.
            return new ChViewFollowUpContactItemBinding((LinearLayout) rootView, chTextFollowUpContactEntryKey, chTextFollowUpContactEntryValue);
        }
        // id still holds the id whose lookup broke out of the block, and its resource name becomes
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
