/*
 * Binds the chat-start button layout, whose CardView root holds a LinearLayout, an image and a
 * ChTextView. bind takes the card directly from the root and looks up the other three children in
 * order, throwing for the first one that is missing. The binding therefore holds the root twice,
 * as rootView and as chCardChatStartButton.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import androidx.viewbinding.ViewBinding;

public final class ChPluginViewChatStartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView chCardChatStartButton;

  @NonNull
  public final AppCompatImageView chImageChatStartButton;

  @NonNull
  public final LinearLayout chLayoutChatStartButton;

  @NonNull
  public final ChTextView chTextChatStartButton;

  private ChPluginViewChatStartBinding(@NonNull CardView rootView,
      @NonNull CardView chCardChatStartButton, @NonNull AppCompatImageView chImageChatStartButton,
      @NonNull LinearLayout chLayoutChatStartButton, @NonNull ChTextView chTextChatStartButton) {
    this.rootView = rootView;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chImageChatStartButton = chImageChatStartButton;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chTextChatStartButton = chTextChatStartButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached below when attachToParent is true,
    // which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root cast to CardView, so it needs no lookup or null check, and a root of
      // another type throws ClassCastException before any lookup runs.
      CardView chCardChatStartButton = (CardView) rootView;

      // id is first assigned here, and every break follows such an assignment, so after the block
      // id always names the lookup that failed, for example R.id.ch_layoutChatStartButton when the
      // image is found but the layout is not.
      AppCompatImageView chImageChatStartButton = rootView.findViewById(id = R.id.ch_imageChatStartButton);
      if (chImageChatStartButton == null) {
        break missingId;
      }

      LinearLayout chLayoutChatStartButton = rootView.findViewById(id = R.id.ch_layoutChatStartButton);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      ChTextView chTextChatStartButton = rootView.findViewById(id = R.id.ch_textChatStartButton);
      if (chTextChatStartButton == null) {
        break missingId;
      }

      return new ChPluginViewChatStartBinding((CardView) rootView, chCardChatStartButton,
          chImageChatStartButton, chLayoutChatStartButton, chTextChatStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
