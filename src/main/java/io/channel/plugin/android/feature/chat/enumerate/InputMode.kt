package io.channel.plugin.android.feature.chat.enumerate

/**
 * The input a chat's draft was last typed in.
 */
enum class InputMode {
    Text,
    Command,
}
