package io.channel.plugin.android.model.enumerate

/** How strongly a marketing message asks for attention. */
enum class AlertLevel {
    Alert,
}
