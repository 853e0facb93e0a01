package com.dordavel.channel.plugin.android.extension;

import android.view.View;

import androidx.annotation.Nullable;

public class Views {

    /**
     * VISIBLE when visible, else GONE; a null view is left alone.
     */
    public static void setVisibility(@Nullable View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view frees its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
