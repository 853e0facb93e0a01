/*
 * Overlay state that lists the choices for a command parameter, with an optional description and
 * error. It shows both the title and the list.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.model.api.Choice

data class ChoicesState(
    val description: String?,
    val errorState: CommandParamStateType.Error?,
    val choices: List<Choice>
) : OverlayState {
    override val showTitle: Boolean
        get() = true
    override val showList: Boolean
        get() = true
}
