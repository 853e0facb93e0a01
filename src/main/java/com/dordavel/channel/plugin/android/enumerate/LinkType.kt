package com.dordavel.channel.plugin.android.enumerate

/** What a link in a message points at. */
enum class LinkType {
    /**
     * URL is the only kind a link can take.
     */
    URL,
}
