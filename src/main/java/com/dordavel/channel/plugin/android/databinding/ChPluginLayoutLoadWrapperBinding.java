/*
 * Binds the load-wrapper layout, a FrameLayout root holding separate content, empty, error and
 * progress containers plus a default error view and a default circular progress view. Callers get
 * typed, non-null references to all of them from one bind call, which checks six children in a
 * fixed order and stops at the first missing one. The root itself is exposed twice, as rootView
 * through getRoot and as chRootLoadWrapper.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import androidx.viewbinding.ViewBinding;

public final class ChPluginLayoutLoadWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorRefreshView chErrorLoadWrapperDefault;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperContent;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperEmpty;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperError;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperProgress;

  @NonNull
  public final CircularProgressView chProgressLoadWrapperDefault;

  @NonNull
  public final FrameLayout chRootLoadWrapper;

  private ChPluginLayoutLoadWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorRefreshView chErrorLoadWrapperDefault,
      @NonNull FrameLayout chLayoutLoadWrapperContent,
      @NonNull FrameLayout chLayoutLoadWrapperEmpty,
      @NonNull FrameLayout chLayoutLoadWrapperError,
      @NonNull FrameLayout chLayoutLoadWrapperProgress,
      @NonNull CircularProgressView chProgressLoadWrapperDefault,
      @NonNull FrameLayout chRootLoadWrapper) {
    this.rootView = rootView;
    this.chErrorLoadWrapperDefault = chErrorLoadWrapperDefault;
    this.chLayoutLoadWrapperContent = chLayoutLoadWrapperContent;
    this.chLayoutLoadWrapperEmpty = chLayoutLoadWrapperEmpty;
    this.chLayoutLoadWrapperError = chLayoutLoadWrapperError;
    this.chLayoutLoadWrapperProgress = chLayoutLoadWrapperProgress;
    this.chProgressLoadWrapperDefault = chProgressLoadWrapperDefault;
    this.chRootLoadWrapper = chRootLoadWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the view detached, so the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params; attaching happens in the branch below, where
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ch_plugin_layout_load_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById stores its id in id before the result is tested, so a break leaves id
    // equal to the lookup that came back null. Example: with ch_layoutLoadWrapperEmpty absent, the
    // error view and content lookups pass, id is set to R.id.ch_layoutLoadWrapperEmpty, the
    // remaining three lookups are skipped, and the exception names that id.
    missingId: {
      ErrorRefreshView chErrorLoadWrapperDefault = rootView.findViewById(id = R.id.ch_errorLoadWrapperDefault);
      if (chErrorLoadWrapperDefault == null) {
        break missingId;
      }

      FrameLayout chLayoutLoadWrapperContent = rootView.findViewById(id = R.id.ch_layoutLoadWrapperContent);
      if (chLayoutLoadWrapperContent == null) {
        break missingId;
      }

      FrameLayout chLayoutLoadWrapperEmpty = rootView.findViewById(id = R.id.ch_layoutLoadWrapperEmpty);
      if (chLayoutLoadWrapperEmpty == null) {
        break missingId;
      }

      FrameLayout chLayoutLoadWrapperError = rootView.findViewById(id = R.id.ch_layoutLoadWrapperError);
      if (chLayoutLoadWrapperError == null) {
        break missingId;
      }

      FrameLayout chLayoutLoadWrapperProgress = rootView.findViewById(id = R.id.ch_layoutLoadWrapperProgress);
      if (chLayoutLoadWrapperProgress == null) {
        break missingId;
      }

      CircularProgressView chProgressLoadWrapperDefault = rootView.findViewById(id = R.id.ch_progressLoadWrapperDefault);
      if (chProgressLoadWrapperDefault == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root cast to FrameLayout, so the binding
      // holds the same object in rootView and chRootLoadWrapper, and a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout chRootLoadWrapper = (FrameLayout) rootView;

      return new ChPluginLayoutLoadWrapperBinding((FrameLayout) rootView,
          chErrorLoadWrapperDefault, chLayoutLoadWrapperContent, chLayoutLoadWrapperEmpty,
          chLayoutLoadWrapperError, chLayoutLoadWrapperProgress, chProgressLoadWrapperDefault,
          chRootLoadWrapper);
    }
    // Reached only through a break; getResourceName resolves the failing id to its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
