/*
 * Inflates or binds the lounge welcome layout and exposes twelve of its views. Among them are a
 * preview card with an avatar, name and message, an out-of-working card with its message, a
 * working-time row with two icons and text, and a start button. Both inflate overloads funnel into
 * bind, the only caller of the private constructor. bind looks the views up by id one after
 * another in a fixed order and stops at the first absent one, so a returned binding never holds a
 * missing view. getRoot returns the LinearLayout that bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.EllipsizeTextView;

public final class ChViewLoungeWelcomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarLoungeWelcomePreview;

  @NonNull
  public final ChatStartButton chButtonLoungeWelcomeStart;

  @NonNull
  public final LinearLayout chButtonLoungeWelcomeWorkingTime;

  @NonNull
  public final AppCompatImageView chIconLoungeWelcomeWorkingTimeChevron;

  @NonNull
  public final AppCompatImageView chIconLoungeWelcomeWorkingTimeInfo;

  @NonNull
  public final CardView chLayoutLoungeWelcomeOutOfWorking;

  @NonNull
  public final CardView chLayoutLoungeWelcomePreview;

  @NonNull
  public final ChBorderLayout chRootAvatarLayout;

  @NonNull
  public final AppCompatTextView chTextLoungeWelcomeOutOfWorkingMessage;

  @NonNull
  public final EllipsizeTextView chTextLoungeWelcomePreviewMessage;

  @NonNull
  public final AppCompatTextView chTextLoungeWelcomePreviewName;

  @NonNull
  public final AppCompatTextView chTextLoungeWelcomeWorkingTime;

  /**
   * Private, so instances exist only after bind has checked every view. The arguments are stored
   * unchanged in matching final fields.
   */
  private ChViewLoungeWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarLoungeWelcomePreview,
      @NonNull ChatStartButton chButtonLoungeWelcomeStart,
      @NonNull LinearLayout chButtonLoungeWelcomeWorkingTime,
      @NonNull AppCompatImageView chIconLoungeWelcomeWorkingTimeChevron,
      @NonNull AppCompatImageView chIconLoungeWelcomeWorkingTimeInfo,
      @NonNull CardView chLayoutLoungeWelcomeOutOfWorking,
      @NonNull CardView chLayoutLoungeWelcomePreview, @NonNull ChBorderLayout chRootAvatarLayout,
      @NonNull AppCompatTextView chTextLoungeWelcomeOutOfWorkingMessage,
      @NonNull EllipsizeTextView chTextLoungeWelcomePreviewMessage,
      @NonNull AppCompatTextView chTextLoungeWelcomePreviewName,
      @NonNull AppCompatTextView chTextLoungeWelcomeWorkingTime) {
    this.rootView = rootView;
    this.chAvatarLoungeWelcomePreview = chAvatarLoungeWelcomePreview;
    this.chButtonLoungeWelcomeStart = chButtonLoungeWelcomeStart;
    this.chButtonLoungeWelcomeWorkingTime = chButtonLoungeWelcomeWorkingTime;
    this.chIconLoungeWelcomeWorkingTimeChevron = chIconLoungeWelcomeWorkingTimeChevron;
    this.chIconLoungeWelcomeWorkingTimeInfo = chIconLoungeWelcomeWorkingTimeInfo;
    this.chLayoutLoungeWelcomeOutOfWorking = chLayoutLoungeWelcomeOutOfWorking;
    this.chLayoutLoungeWelcomePreview = chLayoutLoungeWelcomePreview;
    this.chRootAvatarLayout = chRootAvatarLayout;
    this.chTextLoungeWelcomeOutOfWorkingMessage = chTextLoungeWelcomeOutOfWorkingMessage;
    this.chTextLoungeWelcomePreviewMessage = chTextLoungeWelcomePreviewMessage;
    this.chTextLoungeWelcomePreviewName = chTextLoungeWelcomePreviewName;
    this.chTextLoungeWelcomeWorkingTime = chTextLoungeWelcomeWorkingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here: parent only supplies layout params, and the explicit
    // addView below does the attaching. A true attachToParent with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ch_view_lounge_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break out of missingId it is the id of the first
    // view that was not found.
    int id;
    // Lookups run in the order of the fields, each followed by a null check that jumps past the
    // return. Example: if the first four views exist but ch_iconLoungeWelcomeWorkingTimeInfo does
    // not, the fifth check breaks, id stays on that id, and the remaining seven views are never
    // searched.
    missingId: {
      id = R.id.ch_avatarLoungeWelcomePreview;
      AvatarLayout chAvatarLoungeWelcomePreview = rootView.findViewById(id);
      if (chAvatarLoungeWelcomePreview == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeWelcomeStart;
      // If a view carries this id but is not a ChatStartButton, the implicit cast in the
      // assignment throws ClassCastException instead of breaking out.
      ChatStartButton chButtonLoungeWelcomeStart = rootView.findViewById(id);
      if (chButtonLoungeWelcomeStart == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeWelcomeWorkingTime;
      LinearLayout chButtonLoungeWelcomeWorkingTime = rootView.findViewById(id);
      if (chButtonLoungeWelcomeWorkingTime == null) {
        break missingId;
      }

      id = R.id.ch_iconLoungeWelcomeWorkingTimeChevron;
      AppCompatImageView chIconLoungeWelcomeWorkingTimeChevron = rootView.findViewById(id);
      if (chIconLoungeWelcomeWorkingTimeChevron == null) {
        break missingId;
      }

      id = R.id.ch_iconLoungeWelcomeWorkingTimeInfo;
      AppCompatImageView chIconLoungeWelcomeWorkingTimeInfo = rootView.findViewById(id);
      if (chIconLoungeWelcomeWorkingTimeInfo == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeWelcomeOutOfWorking;
      CardView chLayoutLoungeWelcomeOutOfWorking = rootView.findViewById(id);
      if (chLayoutLoungeWelcomeOutOfWorking == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeWelcomePreview;
      CardView chLayoutLoungeWelcomePreview = rootView.findViewById(id);
      if (chLayoutLoungeWelcomePreview == null) {
        break missingId;
      }

      id = R.id.ch_rootAvatarLayout;
      ChBorderLayout chRootAvatarLayout = rootView.findViewById(id);
      if (chRootAvatarLayout == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomeOutOfWorkingMessage;
      AppCompatTextView chTextLoungeWelcomeOutOfWorkingMessage = rootView.findViewById(id);
      if (chTextLoungeWelcomeOutOfWorkingMessage == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomePreviewMessage;
      EllipsizeTextView chTextLoungeWelcomePreviewMessage = rootView.findViewById(id);
      if (chTextLoungeWelcomePreviewMessage == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomePreviewName;
      AppCompatTextView chTextLoungeWelcomePreviewName = rootView.findViewById(id);
      if (chTextLoungeWelcomePreviewName == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomeWorkingTime;
      AppCompatTextView chTextLoungeWelcomeWorkingTime = rootView.findViewById(id);
      if (chTextLoungeWelcomeWorkingTime == null) {
        break missingId;
      }

      // All twelve lookups succeeded here. The cast of rootView throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ChViewLoungeWelcomeBinding((LinearLayout) rootView, chAvatarLoungeWelcomePreview,
          chButtonLoungeWelcomeStart, chButtonLoungeWelcomeWorkingTime,
          chIconLoungeWelcomeWorkingTimeChevron, chIconLoungeWelcomeWorkingTimeInfo,
          chLayoutLoungeWelcomeOutOfWorking, chLayoutLoungeWelcomePreview, chRootAvatarLayout,
          chTextLoungeWelcomeOutOfWorkingMessage, chTextLoungeWelcomePreviewMessage,
          chTextLoungeWelcomePreviewName, chTextLoungeWelcomeWorkingTime);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view, not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
