/*
 * Pairs a Command with the App it belongs to in one value.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.model.api.App
import io.channel.plugin.android.model.api.Command

internal data class AppCommand(val app: App,
                               val command: Command)
