/*
 * Overlay state that holds the commands to list. Of these four states, it is the only one that
 * shows no title.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.Command

data class CommandOverlayState(
    val commands: List<Command>,
) : OverlayState {
    override val showTitle: Boolean
        get() = false
    override val showList: Boolean
        get() = true
}
