/*
 * Binds the mask image button layout, whose root is a MaskableFrameLayout containing one plain
 * View child. The root is returned both by getRoot and as chLayoutMaskImageButtonMask, and bind
 * only has to look up the child view, throwing if it is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ChPluginViewMaskImageButtonBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  @NonNull
  public final MaskableFrameLayout chLayoutMaskImageButtonMask;

  @NonNull
  public final View chViewMaskImageButtonColor;

  private ChPluginViewMaskImageButtonBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout chLayoutMaskImageButtonMask,
      @NonNull View chViewMaskImageButtonColor) {
    this.rootView = rootView;
    this.chLayoutMaskImageButtonMask = chLayoutMaskImageButtonMask;
    this.chViewMaskImageButtonColor = chViewMaskImageButtonColor;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; attachToParent true with a null parent makes addView
    // below throw NullPointerException.
    View root = inflater.inflate(R.layout.ch_plugin_view_mask_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is taken from the root by a cast rather than a lookup, so a root that is not a
      // MaskableFrameLayout throws ClassCastException before the child view is searched.
      MaskableFrameLayout chLayoutMaskImageButtonMask = (MaskableFrameLayout) rootView;

      View chViewMaskImageButtonColor = rootView.findViewById(id = R.id.ch_viewMaskImageButtonColor);
      if (chViewMaskImageButtonColor == null) {
        break missingId;
      }

      return new ChPluginViewMaskImageButtonBinding((MaskableFrameLayout) rootView,
          chLayoutMaskImageButtonMask, chViewMaskImageButtonColor);
    }
    // Reached only when the child lookup returned null, so id is R.id.ch_viewMaskImageButtonColor
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
