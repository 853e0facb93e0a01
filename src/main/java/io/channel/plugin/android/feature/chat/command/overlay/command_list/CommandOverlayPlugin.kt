/*
 * Turns chat input text into an overlay of matching commands, or null when no overlay should show.
 * The text must start with '/', and the first space-separated word after it is the keyword. An
 * empty keyword lists every command, with built-in apps first, then by app title and command name.
 * Otherwise, commands matched by name come first. They are followed by the remaining commands
 * whose parameter definitions match, ordered by their best-ranked matching parameter.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.extension.keywordFilterWithFieldSorting
import io.channel.plugin.android.feature.chat.overlay.CommandOverlayState
import io.channel.plugin.android.feature.chat.overlay.OverlayState
import io.channel.plugin.android.model.api.ParamDefinition

class CommandOverlayPlugin {
    var appCommands: List<AppCommand> = emptyList()
        set(value) { field = value.sortedBy { it.command.name } }

    fun getOverlayState(text: CharSequence): OverlayState? {
        if (appCommands.isEmpty()) return null

        val commandText = text
            .takeIf { it.startsWith('/') }
            ?.let { it.removePrefix("/") } ?: return null

        val keyword = commandText.split(" ")[0]
        if (keyword.isEmpty()) {
            // isBuiltIn.not() is false for built-in apps, and false sorts before true, so built-in
            // commands lead.
            return CommandOverlayState(appCommands.sortedWith(compareBy<AppCommand>({ it.app.isBuiltIn.not() }, { it.app.title }, { it.command.name })).map { it.command })
        }

        // filter and sort by command name
        val appCommandsSortedByCommandName = appCommands.keywordFilterWithFieldSorting(keyword) { it.command.name.orEmpty() }
        // Removing the name matches keeps any command from appearing twice in the result.
        val remainedAppCommands = appCommands - appCommandsSortedByCommandName

        // filter and sort by command param definition list
        val remainedParamDefinitions = mutableListOf<ParamDefinition>()
        remainedAppCommands.forEach { remainedParamDefinitions += it.command.paramDefinitions.orEmpty() }
        val keywordFilterParamDefinitions = remainedParamDefinitions.keywordFilterWithFieldSorting(keyword) { it.name.orEmpty() }

        val sortedParamDefinitionIds = keywordFilterParamDefinitions.map { it.id }
        val filterAppCommandsByCommandParamDefinition = remainedAppCommands
            .filter { appCommand ->
                appCommand.command.paramDefinitions?.any { it.id in sortedParamDefinitionIds } == true
            }
            .sortedBy { appCommand ->
                appCommand.command.paramDefinitions
                    ?.filter { it.id in sortedParamDefinitionIds }
                    ?.map { sortedParamDefinitionIds.indexOf(it.id) }
                    ?.min()
            }

        // An input with no matches, such as "/zzz", yields null rather than an empty overlay.
        return (appCommandsSortedByCommandName + filterAppCommandsByCommandParamDefinition)
            .map { it.command }
            .takeIf { it.isNotEmpty() }
            ?.let { CommandOverlayState(commands = it) }
    }
}
