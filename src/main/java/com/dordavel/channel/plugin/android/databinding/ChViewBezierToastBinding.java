/*
 * Holds typed references to a ChImageView icon and a TextView title under a LinearLayout root.
 * Only the three-argument inflate is offered, so callers always choose a parent and an attach
 * flag. That method ends in bind, which checks the icon id and then the title id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChImageView;

/** The views of ch_view_bezier_toast.xml that code looks up. */
public final class ChViewBezierToastBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChImageView chIconBezierToast;
    public final TextView chTextBezierToastTitle;

    private ChViewBezierToastBinding(LinearLayout rootView, ChImageView chIconBezierToast, TextView chTextBezierToastTitle) {
        this.rootView = rootView;
        this.chIconBezierToast = chIconBezierToast;
        this.chTextBezierToastTitle = chTextBezierToastTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; the inflater gets false so it returns
     * the root, and the addView below does the attaching.
     */
    public static ChViewBezierToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_bezier_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewBezierToastBinding bind(View rootView) {
        int id;
        // If the icon is missing, the title is never looked up, and the message names
        // ch_iconBezierToast.
        missingId: {
            id = R.id.ch_iconBezierToast;
            ChImageView chIconBezierToast = ViewBindings.findChildViewById(rootView, id);
            if (chIconBezierToast == null) {
                break missingId;
            }
            id = R.id.ch_textBezierToastTitle;
            TextView chTextBezierToastTitle = ViewBindings.findChildViewById(rootView, id);
            if (chTextBezierToastTitle == null) {
                break missingId;
            }
            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ChViewBezierToastBinding((LinearLayout) rootView, chIconBezierToast, chTextBezierToastTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
