package io.channel.plugin.android.model.color

/**
 * Pairs the text colour and background colour of a chat bubble.
 */
internal data class BubbleColorSet(
    val textColor: ColorSpec,
    val backColor: ColorSpec
)
