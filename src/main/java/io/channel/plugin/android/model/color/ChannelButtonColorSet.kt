package io.channel.plugin.android.model.color

/**
 * Raw colour ints for the button's background, gradient and icon.
 */
internal data class ChannelButtonColorSet(
    val backgroundColor: Int,
    val gradientColor: Int,
    val iconColor: Int
)
