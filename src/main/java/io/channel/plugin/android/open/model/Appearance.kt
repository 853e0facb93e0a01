package io.channel.plugin.android.open.model

/**
 * The appearance the SDK's screens are drawn in; SYSTEM follows the device's night mode.
 */
enum class Appearance {
    LIGHT,
    DARK,
    SYSTEM
}
