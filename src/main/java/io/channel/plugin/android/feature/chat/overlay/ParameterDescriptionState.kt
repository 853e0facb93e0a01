/*
 * Overlay state for one parameter: its description, any error, whether it is required, and its
 * type. It shows a title but no list, because it holds no entries.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.model.api.ParamDefinition

data class ParameterDescriptionState(
    val description: String?,
    val errorState: CommandParamStateType.Error?,
    val required: Boolean,
    val type: ParamDefinition.Type,
) : OverlayState {
    override val showList: Boolean
        get() = false
    override val showTitle: Boolean
        get() = true
}
