/*
 * Inflates or wraps a card layout rooted in a LinearLayout and binds two required views found
 * beneath it: a LinearLayout container and a TextView button. Both inflate overloads end in bind.
 * bind returns a binding only when both ids are found, so neither field is null, and otherwise
 * throws a NullPointerException naming the first missing id.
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

/** The views of ch_view_integrated_messenger_card.xml that code looks up. */
public final class ChViewIntegratedMessengerCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout chLayoutIntegratedMessengersContainer;
    public final TextView chButtonIntegratedMessengersMore;

    /**
     * Private, so instances come only from bind after both views passed their null checks.
     */
    private ChViewIntegratedMessengerCardBinding(LinearLayout rootView, LinearLayout chLayoutIntegratedMessengersContainer, TextView chButtonIntegratedMessengersMore) {
        this.rootView = rootView;
        this.chLayoutIntegratedMessengersContainer = chLayoutIntegratedMessengersContainer;
        this.chButtonIntegratedMessengersMore = chButtonIntegratedMessengersMore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the root gets no layout parameters from a container.
     */
    public static ChViewIntegratedMessengerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root. When attachToParent is true, addView does it
     * afterwards, and parent must then be non-null.
     */
    public static ChViewIntegratedMessengerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_integrated_messenger_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The container is looked up before the button, so if both are missing only the container's id
     * is reported.
     */
    public static ChViewIntegratedMessengerCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ch_layoutIntegratedMessengersContainer;
            // The result is cast to LinearLayout on assignment; a view of another class under this
            // id throws ClassCastException rather than breaking to the missing-id path.
            LinearLayout chLayoutIntegratedMessengersContainer = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutIntegratedMessengersContainer == null) {
                break missingId;
            }
            id = R.id.ch_buttonIntegratedMessengersMore;
            TextView chButtonIntegratedMessengersMore = ViewBindings.findChildViewById(rootView, id);
            if (chButtonIntegratedMessengersMore == null) {
                break missingId;
            }
            // Both lookups succeeded here; the root cast throws ClassCastException if the given
            // view is not a LinearLayout.
            return new ChViewIntegratedMessengerCardBinding((LinearLayout) rootView, chLayoutIntegratedMessengersContainer, chButtonIntegratedMessengersMore);
        }
        // id holds the id of the lookup that failed, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
