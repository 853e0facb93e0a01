/*
 * Pairs a saved command's identifier with its plain-text form.
 */
package io.channel.plugin.android.model

data class SavedCommand(
    val id: String,
    val plainText: String,
)
