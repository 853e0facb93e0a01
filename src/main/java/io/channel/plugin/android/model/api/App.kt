package io.channel.plugin.android.model.api

/** An app of the channel's app store, which brings commands. */
data class App(
    val title: String?,
    val isBuiltIn: Boolean
)
