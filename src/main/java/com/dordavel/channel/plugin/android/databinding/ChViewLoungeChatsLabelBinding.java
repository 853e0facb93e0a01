/*
 * Holds typed references to the lounge chats label layout: a LinearLayout root with an icon and a
 * text view. The inflate methods build the layout and hand it to bind. bind finds both children by
 * id, checking the icon first, and throws naming whichever one is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewLoungeChatsLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chIconLoungeChatsLabel;

  @NonNull
  public final AppCompatTextView chTextLoungeChatsLabel;

  private ChViewLoungeChatsLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chIconLoungeChatsLabel,
      @NonNull AppCompatTextView chTextLoungeChatsLabel) {
    this.rootView = rootView;
    this.chIconLoungeChatsLabel = chIconLoungeChatsLabel;
    this.chTextLoungeChatsLabel = chTextLoungeChatsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeChatsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeChatsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the root still takes parent's layout params
    // when it is not attached.
    View root = inflater.inflate(R.layout.ch_view_lounge_chats_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeChatsLabelBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves it on the missing view's id for
    // the error message below.
    missingId: {
      id = R.id.ch_iconLoungeChatsLabel;
      AppCompatImageView chIconLoungeChatsLabel = rootView.findViewById(id);
      if (chIconLoungeChatsLabel == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeChatsLabel;
      AppCompatTextView chTextLoungeChatsLabel = rootView.findViewById(id);
      if (chTextLoungeChatsLabel == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException unless the root passed to bind is a
      // LinearLayout.
      return new ChViewLoungeChatsLabelBinding((LinearLayout) rootView, chIconLoungeChatsLabel,
          chTextLoungeChatsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
