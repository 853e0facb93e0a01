/*
 * Inflates the app messenger bottom-sheet layout and holds its integration view and its button
 * text view. The one-argument inflate passes no parent and does not attach. The three-argument
 * form inflates detached and adds the root only when asked. bind looks up both views in order and
 * throws a NullPointerException naming the id of the first one it cannot find.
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
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.LoungeIntegrationView;

/** The views of ch_dialog_bottom_sheet_app_messenger.xml that code looks up. */
public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LoungeIntegrationView chViewDialogAppMessengerIntegration;
    public final TextView chButtonDialogAppMessenger;

    private ChDialogBottomSheetAppMessengerBinding(LinearLayout rootView, LoungeIntegrationView chViewDialogAppMessengerIntegration, TextView chButtonDialogAppMessenger) {
        this.rootView = rootView;
        this.chViewDialogAppMessengerIntegration = chViewDialogAppMessengerIntegration;
        this.chButtonDialogAppMessenger = chButtonDialogAppMessenger;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not resolved against any
        // parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root, so bind gets that root even when a
        // parent is given.
        View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChDialogBottomSheetAppMessengerBinding bind(View rootView) {
        int id;
        // A labelled block. A break leaves id naming the view that was not found.
        missingId: {
            id = R.id.ch_viewDialogAppMessengerIntegration;
            LoungeIntegrationView chViewDialogAppMessengerIntegration = ViewBindings.findChildViewById(rootView, id);
            if (chViewDialogAppMessengerIntegration == null) {
                break missingId;
            }
            id = R.id.ch_buttonDialogAppMessenger;
            TextView chButtonDialogAppMessenger = ViewBindings.findChildViewById(rootView, id);
            if (chButtonDialogAppMessenger == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // of another type.
            return new ChDialogBottomSheetAppMessengerBinding((LinearLayout) rootView, chViewDialogAppMessengerIntegration, chButtonDialogAppMessenger);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message reads
        // as a resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
