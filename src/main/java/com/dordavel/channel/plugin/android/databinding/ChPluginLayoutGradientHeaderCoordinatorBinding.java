/*
 * Wraps a layout made of a single FrameLayout and exposes it both through getRoot and as
 * chRootGradientHeaderCoordinator; the two are the same object. bind performs no child lookups, so
 * the only failures are a null root or one that is not a FrameLayout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

public final class ChPluginLayoutGradientHeaderCoordinatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chRootGradientHeaderCoordinator;

  private ChPluginLayoutGradientHeaderCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chRootGradientHeaderCoordinator) {
    this.rootView = rootView;
    this.chRootGradientHeaderCoordinator = chRootGradientHeaderCoordinator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the check below; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ch_plugin_layout_gradient_header_coordinator, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException carrying the message rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself cast to FrameLayout, so a root of any other type throws
    // ClassCastException here.
    FrameLayout chRootGradientHeaderCoordinator = (FrameLayout) rootView;

    return new ChPluginLayoutGradientHeaderCoordinatorBinding((FrameLayout) rootView,
        chRootGradientHeaderCoordinator);
  }
}
