/*
 * Chooses the date picker style resource from the current theme: the dark variant when ThemeUtils
 * reports that the context is shown in dark theme, and the regular style otherwise.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.util.ThemeUtils;

import kotlin.NoWhenBranchMatchedException;

public final class ChDatePickerKt {
    static final int getDatePickerStyle(Context context) {
        boolean shownInDarkTheme = ThemeUtils.isShownInDarkTheme(context);
        if (shownInDarkTheme) {
            return R.style.DatePickerStyleDark;
        }
        if (!shownInDarkTheme) {
            return R.style.DatePickerStyle;
        }
        throw new NoWhenBranchMatchedException();
    }
}
