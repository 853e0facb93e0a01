/*
 * Wraps the menu layout, a LinearLayout root with one RecyclerView child, so callers reach both
 * through typed fields. Both inflate overloads end in bind, which finds the child by id and throws
 * if it is absent, so every returned binding holds non-null views.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

public final class ChPluginAypPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chRecyclerViewAypPlayerMenu;

  private ChPluginAypPlayerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chRecyclerViewAypPlayerMenu) {
    this.rootView = rootView;
    this.chRecyclerViewAypPlayerMenu = chRecyclerViewAypPlayerMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view; attaching happens just below instead, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inline so the code after the block can name the lookup that failed.
      RecyclerView chRecyclerViewAypPlayerMenu = rootView.findViewById(id = R.id.ch_recyclerViewAypPlayerMenu);
      if (chRecyclerViewAypPlayerMenu == null) {
        break missingId;
      }

      return new ChPluginAypPlayerMenuBinding((LinearLayout) rootView, chRecyclerViewAypPlayerMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
