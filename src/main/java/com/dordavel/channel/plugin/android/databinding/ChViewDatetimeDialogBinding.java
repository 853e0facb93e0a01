/*
 * Inflates or binds the date-and-time dialog layout and keeps typed references to its LinearLayout
 * root, its DatePicker and its TimePicker. Both inflate methods end in bind, which looks up each
 * child by id and throws, naming the first one it cannot find. The constructor is private and only
 * bind calls it after both null checks, so a returned instance always holds all three views.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewDatetimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker chDatepickerDateTimeDialog;

  @NonNull
  public final TimePicker chTimepickerDateTimeDialog;

  private ChViewDatetimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker chDatepickerDateTimeDialog,
      @NonNull TimePicker chTimepickerDateTimeDialog) {
    this.rootView = rootView;
    this.chDatepickerDateTimeDialog = chDatepickerDateTimeDialog;
    this.chTimepickerDateTimeDialog = chTimepickerDateTimeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_datetime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewDatetimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing. The
    // label lets every failure share the one throw below.
    missingId: {
      id = R.id.ch_datepickerDateTimeDialog;
      DatePicker chDatepickerDateTimeDialog = rootView.findViewById(id);
      if (chDatepickerDateTimeDialog == null) {
        break missingId;
      }

      id = R.id.ch_timepickerDateTimeDialog;
      TimePicker chTimepickerDateTimeDialog = rootView.findViewById(id);
      if (chTimepickerDateTimeDialog == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ChViewDatetimeDialogBinding((LinearLayout) rootView,
          chDatepickerDateTimeDialog, chTimepickerDateTimeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
