/*
 * Wraps a list of choices as a single response value.
 */
package io.channel.plugin.android.model.response

import io.channel.plugin.android.model.api.Choice

internal data class ChoicesResponse(
    val choices: List<Choice>
)
