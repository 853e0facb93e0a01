/*
 * Derives display colours from a Channel's color and brightness: its colour as ARGB, a black or
 * white text colour, and whether it blends into a dark or light background.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

internal fun Channel.getChannelColorSpec() = ColorSpec.Argb(color)

/**
 * Brightness 0.7 exceeds 0.64 and picks black text; 0.64 itself picks white.
 */
internal fun Channel.getTextColorSpec(): ColorSpec = ColorSpec.Semantic(
    if (brightness > TEXT_COLOR_BRIGHTNESS_THRESHOLD) {
        R.color.ch_bgtxt_absolute_black_dark
    } else {
        R.color.ch_bgtxt_absolute_white_dark
    },
)

/**
 * Dark mode flags dim colours, light mode bright ones.
 */
internal fun Channel.isBackgroundHardToSee(isDark: Boolean) =
    if (isDark) brightness < BACKGROUND_DARK_THRESHOLD else brightness > BACKGROUND_BRIGHT_THRESHOLD

internal fun Channel.isIconHardToSee(isDark: Boolean) =
    if (isDark) brightness < ICON_DARK_THRESHOLD else brightness > ICON_BRIGHT_THRESHOLD

private const val TEXT_COLOR_BRIGHTNESS_THRESHOLD = 0.64
private const val BACKGROUND_BRIGHT_THRESHOLD = 0.975
private const val BACKGROUND_DARK_THRESHOLD = 0.17
private const val ICON_BRIGHT_THRESHOLD = 0.735
private const val ICON_DARK_THRESHOLD = 0.38
