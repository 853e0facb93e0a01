/*
 * Holds typed references to the six children of a chat list item whose root is a CardView: an
 * avatar, four text views and a file row. inflate builds the item and hands it to bind, which
 * looks the children up one by one and constructs the binding only once all six are found;
 * otherwise it throws, naming the first missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;

import androidx.viewbinding.ViewBinding;

public final class ChPluginItemChatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarLayout chAvatarSingle;

  @NonNull
  public final ChTextView chTextUserChatBadge;

  @NonNull
  public final ChTextView chTextUserChatMessage;

  @NonNull
  public final ChTextView chTextUserChatName;

  @NonNull
  public final ChTextView chTextUserChatTime;

  @NonNull
  public final FileRowTextView chViewFileRow;

  private ChPluginItemChatBinding(@NonNull CardView rootView,
      @NonNull AvatarLayout chAvatarSingle, @NonNull ChTextView chTextUserChatBadge,
      @NonNull ChTextView chTextUserChatMessage, @NonNull ChTextView chTextUserChatName,
      @NonNull ChTextView chTextUserChatTime, @NonNull FileRowTextView chViewFileRow) {
    this.rootView = rootView;
    this.chAvatarSingle = chAvatarSingle;
    this.chTextUserChatBadge = chTextUserChatBadge;
    this.chTextUserChatMessage = chTextUserChatMessage;
    this.chTextUserChatName = chTextUserChatName;
    this.chTextUserChatTime = chTextUserChatTime;
    this.chViewFileRow = chViewFileRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent type; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.ch_plugin_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and each lookup first
    // stores its id in id, so the code after the block always sees the id that failed. For
    // example, if ch_textUserChatName is absent, the avatar, badge and message lookups succeed, id
    // becomes R.id.ch_textUserChatName, and the time and file-row lookups never run.
    missingId: {
      AvatarLayout chAvatarSingle = rootView.findViewById(id = R.id.ch_avatarSingle);
      if (chAvatarSingle == null) {
        break missingId;
      }

      ChTextView chTextUserChatBadge = rootView.findViewById(id = R.id.ch_textUserChatBadge);
      if (chTextUserChatBadge == null) {
        break missingId;
      }

      ChTextView chTextUserChatMessage = rootView.findViewById(id = R.id.ch_textUserChatMessage);
      if (chTextUserChatMessage == null) {
        break missingId;
      }

      ChTextView chTextUserChatName = rootView.findViewById(id = R.id.ch_textUserChatName);
      if (chTextUserChatName == null) {
        break missingId;
      }

      ChTextView chTextUserChatTime = rootView.findViewById(id = R.id.ch_textUserChatTime);
      if (chTextUserChatTime == null) {
        break missingId;
      }

      FileRowTextView chViewFileRow = rootView.findViewById(id = R.id.ch_viewFileRow);
      if (chViewFileRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new ChPluginItemChatBinding((CardView) rootView, chAvatarSingle, chTextUserChatBadge,
          chTextUserChatMessage, chTextUserChatName, chTextUserChatTime, chViewFileRow);
    }
    // getResourceName turns the numeric id into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
