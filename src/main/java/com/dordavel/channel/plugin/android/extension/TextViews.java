/*
 * Switches a TextView between bold and normal style, doing nothing for null.
 */
package com.dordavel.channel.plugin.android.extension;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViews {
    public static void setBold(TextView view, boolean bold) {
        if (view != null)
            view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
