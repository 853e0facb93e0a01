/*
 * Binds the alert badge layout, whose root is a ChBorderLayout holding one TextView, and returns
 * typed references after confirming that the text view exists. Both inflate overloads end in bind,
 * so every binding they return has a non-null chTextAlertBadge.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import androidx.viewbinding.ViewBinding;

public final class ChPluginViewAlertBadgeBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final TextView chTextAlertBadge;

  private ChPluginViewAlertBadgeBinding(@NonNull ChBorderLayout rootView,
      @NonNull TextView chTextAlertBadge) {
    this.rootView = rootView;
    this.chTextAlertBadge = chTextAlertBadge;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the addView below runs when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_alert_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips construction, and id still holds
    // R.id.ch_textAlertBadge for the message below.
    missingId: {
      TextView chTextAlertBadge = rootView.findViewById(id = R.id.ch_textAlertBadge);
      if (chTextAlertBadge == null) {
        break missingId;
      }

      // The root must be a ChBorderLayout; any other type throws ClassCastException here.
      return new ChPluginViewAlertBadgeBinding((ChBorderLayout) rootView, chTextAlertBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
