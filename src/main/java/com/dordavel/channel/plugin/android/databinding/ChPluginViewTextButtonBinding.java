/*
 * Binds the text button layout, a FrameLayout root with one TextView, and gives callers a typed
 * reference to that text view once bind has checked that it exists.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

public final class ChPluginViewTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chTextButtonText;

  private ChPluginViewTextButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chTextButtonText) {
    this.rootView = rootView;
    this.chTextButtonText = chTextButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_view_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the null test so the exception below can name R.id.ch_textButtonText when
      // the lookup fails.
      TextView chTextButtonText = rootView.findViewById(id = R.id.ch_textButtonText);
      if (chTextButtonText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the text view was
      // found.
      return new ChPluginViewTextButtonBinding((FrameLayout) rootView, chTextButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
