/*
 * Decides whether the UI renders dark: a stored or given appearance forces dark or light, and
 * SYSTEM defers to the night bits of the context's current configuration.
 */
@file:JvmName("ThemeUtils")

package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration

import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

fun isShownInDarkTheme(context: Context): Boolean {
    return when (AppearanceStore.getCurrentAppearance()) {
        Appearance.SYSTEM -> context.isSystemDarkTheme()
        Appearance.DARK -> true
        Appearance.LIGHT -> false
    }
}

fun isShownInDarkTheme(context: Context, appearance: Appearance): Boolean {
    return when (appearance) {
        Appearance.SYSTEM -> context.isSystemDarkTheme()
        Appearance.DARK -> true
        Appearance.LIGHT -> false
    }
}

fun Context.isSystemDarkTheme(): Boolean {
    // Masking keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give
    // false.
    val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}
