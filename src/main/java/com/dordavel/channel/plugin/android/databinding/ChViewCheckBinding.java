/*
 * Binds the check view layout, a LinearLayout root holding an AppCompatImageView and a TextView,
 * and exposes both children as typed non-null fields. bind looks up the image first and the text
 * second, and builds the binding only when both are present.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

public final class ChViewCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageCheckViewCheck;

  @NonNull
  public final TextView chTextCheckView;

  private ChViewCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageCheckViewCheck, @NonNull TextView chTextCheckView) {
    this.rootView = rootView;
    this.chImageCheckViewCheck = chImageCheckViewCheck;
    this.chTextCheckView = chTextCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching; attachToParent true with a null parent makes
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.ch_view_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCheckBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that view's id. If the image is
    // missing, the text lookup is never tried, so only the image is reported even when both are
    // absent.
    missingId: {
      AppCompatImageView chImageCheckViewCheck = rootView.findViewById(id = R.id.ch_imageCheckViewCheck);
      if (chImageCheckViewCheck == null) {
        break missingId;
      }

      TextView chTextCheckView = rootView.findViewById(id = R.id.ch_textCheckView);
      if (chTextCheckView == null) {
        break missingId;
      }

      return new ChViewCheckBinding((LinearLayout) rootView, chImageCheckViewCheck, chTextCheckView);
    }
    // getResourceName turns id into its package:id/entry name, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
