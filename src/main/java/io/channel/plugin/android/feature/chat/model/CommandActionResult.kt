/*
 * Result of running a command: either a Wam or a Web action, with no other cases.
 */
package io.channel.plugin.android.feature.chat.model

import io.channel.plugin.android.model.api.Action

internal sealed interface CommandActionResult {
    data class Wam(
        val wamAction: Action.Wam
    ) : CommandActionResult

    data class Web(
        val webAction: Action.Web
    ) : CommandActionResult
}
