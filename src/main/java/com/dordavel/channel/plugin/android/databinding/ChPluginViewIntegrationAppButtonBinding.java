/*
 * Holds typed references to two ChImageView views and a TextView inside a LinearLayout root.
 * inflate inflates the layout detached, optionally adds it to the parent, and passes the root to
 * bind, which looks up the three ids in order and throws a NullPointerException naming the first
 * missing one.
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
import io.channel.plugin.android.view.base.ChImageView;

/** The views of ch_plugin_view_integration_app_button.xml that code looks up. */
public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Both image fields are ChImageView and are looked up by separate ids; bind requires both to
     * exist.
     */
    public final ChImageView chImageIntegrationMessengerApp;
    public final ChImageView chImageIntegrationAnotherApp;
    public final TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(LinearLayout rootView, ChImageView chImageIntegrationMessengerApp, ChImageView chImageIntegrationAnotherApp, TextView chTextIntegrationAppName) {
        this.rootView = rootView;
        this.chImageIntegrationMessengerApp = chImageIntegrationMessengerApp;
        this.chImageIntegrationAnotherApp = chImageIntegrationAnotherApp;
        this.chTextIntegrationAppName = chTextIntegrationAppName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is left unattached and without parent layout params.
     */
    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root for that parent
        // while still returning the root itself.
        View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginViewIntegrationAppButtonBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so the code after the block can report exactly which
        // one failed, for example ch_textIntegrationAppName if only the text is absent.
        missingId: {
            id = R.id.ch_imageIntegrationMessengerApp;
            ChImageView chImageIntegrationMessengerApp = ViewBindings.findChildViewById(rootView, id);
            if (chImageIntegrationMessengerApp == null) {
                break missingId;
            }
            id = R.id.ch_imageIntegrationAnotherApp;
            ChImageView chImageIntegrationAnotherApp = ViewBindings.findChildViewById(rootView, id);
            if (chImageIntegrationAnotherApp == null) {
                break missingId;
            }
            id = R.id.ch_textIntegrationAppName;
            TextView chTextIntegrationAppName = ViewBindings.findChildViewById(rootView, id);
            if (chTextIntegrationAppName == null) {
                break missingId;
            }
            return new ChPluginViewIntegrationAppButtonBinding((LinearLayout) rootView, chImageIntegrationMessengerApp, chImageIntegrationAnotherApp, chTextIntegrationAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
