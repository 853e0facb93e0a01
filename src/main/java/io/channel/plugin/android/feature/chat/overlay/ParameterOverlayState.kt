/*
 * Overlay state that lists parameter definitions. It shows both the title and the list, with the
 * same flags as ChoicesState.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.ParamDefinition

data class ParameterOverlayState(
    val parameterDefinitions: List<ParamDefinition>,
) : OverlayState {
    override val showTitle: Boolean
        get() = true
    override val showList: Boolean
        get() = true
}
