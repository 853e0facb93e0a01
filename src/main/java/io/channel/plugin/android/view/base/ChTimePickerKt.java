/*
 * Chooses the time picker style resource from the current theme: the dark variant when ThemeUtils
 * reports that the context is shown in dark theme, and the regular style otherwise.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.util.ThemeUtils;

import kotlin.NoWhenBranchMatchedException;

public final class ChTimePickerKt {
    static final int getTimePickerStyle(Context context) {
        boolean shownInDarkTheme = ThemeUtils.isShownInDarkTheme(context);
        if (shownInDarkTheme) {
            return R.style.TimePickerStyleDark;
        }
        if (!shownInDarkTheme) {
            return R.style.TimePickerStyle;
        }
        throw new NoWhenBranchMatchedException();
    }
}
