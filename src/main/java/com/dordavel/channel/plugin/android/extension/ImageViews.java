/*
 * Tints image views with one color for every state. setTintId resolves a color resource through
 * the view's own context and passes the resulting color to setTint, so both paths end in the same
 * single-color tint list.
 */
package com.dordavel.channel.plugin.android.extension;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class ImageViews {

    public static void setTint(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    public static void setTintId(ImageView imageView, @ColorRes int colorRes) {
        setTint(imageView, ContextCompat.getColor(imageView.getContext(), colorRes));
    }
}
