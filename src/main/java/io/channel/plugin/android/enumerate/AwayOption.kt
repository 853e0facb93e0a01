package io.channel.plugin.android.enumerate

/**
 * What the channel shows to users out of operating hours; parsed from the channel's awayOption.
 */
enum class AwayOption {
    ACTIVE,
    DISABLED,
    HIDDEN;

    companion object {
        fun fromValue(value: String?): AwayOption =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ACTIVE
    }
}
