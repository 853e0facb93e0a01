/*
 * Converts density-independent pixels to pixels and renders badge counts. The one-argument dpToPx
 * reads the system display metrics and the other reads the given context's; at density 2, 8dp
 * gives 16f.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A badge count; capped at "99+" when cap is set. */
    public static String getCount(int count, boolean cap) {
        return cap && count > 99 ? "99+" : String.valueOf(count);
    }
}
