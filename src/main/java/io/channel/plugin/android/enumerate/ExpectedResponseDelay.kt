/*
 * Maps the server's expected-response-delay string to one of three delays, each with a text key,
 * icon and icon colour to show for it; an unknown or null string falls back to Normal.
 */
package io.channel.plugin.android.enumerate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R

/**
 * The channel's expected response delay, with the short text key, icon and icon colour shown for it.
 */
enum class ExpectedResponseDelay(
    val value: String,
    val shortKey: String,
    @ColorRes val iconColorId: Int,
    @DrawableRes val iconId: Int,
) {
    Instant("instant", "ch.expected_response_delay.short.instant", R.color.ch_bgtxt_green_normal, R.drawable.ch_icon_lightning_filled),
    Normal("normal", "ch.expected_response_delay.short.normal", R.color.ch_bgtxt_green_normal, R.drawable.ch_icon_clock),
    Delayed("delayed", "ch.expected_response_delay.short.delayed", R.color.ch_bgtxt_navy_normal, R.drawable.ch_icon_breaktime);

    companion object {
        /**
         * Matches case-sensitively against each entry's value, so both "Instant" and null give
         * Normal.
         */
        fun fromValue(value: String?): ExpectedResponseDelay =
            values().firstOrNull { it.value == value } ?: Normal
    }
}
