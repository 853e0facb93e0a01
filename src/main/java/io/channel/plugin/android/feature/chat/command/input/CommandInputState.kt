/*
 * Turns a slash command and the user's typed text into an immutable input state holding one value
 * per parameter, and turns that state back into text or a typed argument map. create passes the
 * raw text to parseParams, which splits it into key:value runs and binds each key to a parameter
 * definition. The derived properties (prefixed name, focused parameter, placeholder kind) are
 * computed in the constructor, so every copy recomputes them, including the one updateParamState
 * returns. asPlainText writes the same key:value form that parseParams reads.
 */
package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.Choice
import io.channel.plugin.android.model.api.Command
import io.channel.plugin.android.model.api.ParamDefinition

internal data class CommandInputState(
    val command: Command,
    val paramStates: List<CommandParamState>,
    val choices: List<Choice>,
    val focusedElement: FocusedElement?,
    val isProcessing: Boolean,
) {
    val commandNameWithPrefix: String = "/${command.name}"

    /**
     * Finds the parameter whose definition id equals the focused Param's id, taking the first
     * match; under Placeholder focus or no focus it compares against null.
     */
    val focusedParameter = paramStates.find { it.param.id == (focusedElement as? FocusedElement.Param)?.id }
    /**
     * With no parameter states this is ExistRequired if any definition is required, otherwise
     * ExecuteDirectly; with states it is ExistParameter only while definitions outnumber states
     * (for example 3 definitions and 2 states), otherwise null.
     */
    val placeholderState: CommandPlaceholderType? =
        if (paramStates.isEmpty()) {
            if (command.paramDefinitions?.any { it.required } == true) {
                CommandPlaceholderType.ExistRequired
            } else {
                CommandPlaceholderType.ExecuteDirectly
            }
        } else {
            val definedParamSize = command.paramDefinitions?.size ?: 0
            if (definedParamSize > paramStates.size) CommandPlaceholderType.ExistParameter else null
        }

    interface FocusedElement {
        object Placeholder : FocusedElement
        data class Param(val id: String) : FocusedElement
    }

    companion object {
        /**
         * 커맨드, 기존 텍스트로 CommandInputState 생성
         * @param command 현재 커맨드
         * @param plainText 이전에 입력된 텍스트
         */
        fun create(command: Command, plainText: String = ""): CommandInputState {
            // Starts with no choices, no focus and not processing; a command without definitions
            // gets an empty parameter list.
            return CommandInputState(
                command = command,
                paramStates = parseParams(
                    plainText = plainText,
                    paramDefinitions = command.paramDefinitions ?: emptyList()
                ),
                choices = listOf(),
                focusedElement = null,
                isProcessing = false,
            )
        }

        /**
         *  정의된 command 구조와 유저가 입력한 텍스트를 biding하여 parsing 된 CommandParamState 생성
         *  paramDefinition.name 과 일치하는 key 는 새 파라미터가 되고, 나머지는 현재 파라미터 값에 포함
         */
        fun parseParams(plainText: String, paramDefinitions: List<ParamDefinition>): List<CommandParamState> {
            // (key:value) 순서로 항상 파싱 됨
            val segmentsWithColon = Regex("([^ :]+:[^:]*(?![^ ]*:))").findAll(plainText).toList()
            // For "a:1 2 b:3" the regex above yields "a:1 2" and "b:3", because the lookahead ends
            // each value before the next word that contains a colon.
            var currentParamState: CommandParamState? = null
            val definedParams = paramDefinitions.toMutableList()
            val paramList = mutableListOf<CommandParamState>()

            // ${key}:${value}$ -> ${key} + ":" + ${value}$
            val segments = mutableListOf<String>()
            // Each match is flattened into key, ":" and value, with key parts end-trimmed and " "
            // placed between matches, so the example becomes a, :, 1 2, " ", b, :, 3.
            segmentsWithColon.forEachIndexed { colonIndex, colon ->
                val parts = colon.value.split(":")
                parts.forEachIndexed { commaIndex, comma ->
                    if (commaIndex != parts.lastIndex) {
                        segments.add(comma.trimEnd())
                        segments.add(":")
                    } else {
                        segments.add(comma)
                    }
                }
                if (colonIndex != segmentsWithColon.lastIndex) {
                    segments.add(" ")
                }
            }

            val segmentsCopy = segments.toMutableList()
            // Text with no key:value run returns only the required definitions, each with an empty
            // value.
            if (segmentsCopy.isEmpty()) {
                return paramDefinitions.mapNotNull { param ->
                    if (param.required) {
                        CommandParamState(
                            param = param,
                            inputValue = "",
                            selection = IntRange.EMPTY,
                            isDynamicAdded = false,
                            needEmptyValidation = false
                        )
                    } else {
                        null
                    }
                }
            }
            // While appendSpace is true the loop waits for a key, and any segment that is not a
            // remaining definition name is dropped.
            var appendSpace = true
            var segmentIndex = 0
            while (segmentIndex <= segmentsCopy.lastIndex) {
                val segment = segmentsCopy[segmentIndex]
                val keyDefine = definedParams.indexOfFirst { it.name == segment }
                if (appendSpace) {
                    if (keyDefine != -1) {
                        val newParam = definedParams[keyDefine]
                        currentParamState = CommandParamState(
                            param = newParam,
                            inputValue = "",
                            selection = IntRange.EMPTY,
                            isDynamicAdded = false,
                            needEmptyValidation = false
                        )
                        // Removing the definition means a repeated key is no longer recognised, so
                        // its text is folded into the current value.
                        definedParams.removeAt(keyDefine)
                        appendSpace = false
                    }
                } else if (segment != ":" || currentParamState?.inputValue != "") {
                    // A segment equal to a remaining definition name ends the current parameter
                    // even in value position; in the example, b closes a with the trimmed value "1
                    // 2" and the caret at its end.
                    if (keyDefine != -1) {
                        // 파라미터 명세를 발견하였을때, currentParamState 에 저장되어져있는 값이 있을경우 저장
                        currentParamState?.let {
                            val currentValue = it.inputValue.trim()
                            paramList += it.copy(
                                inputValue = currentValue,
                                selection = IntRange(currentValue.length, currentValue.length)
                            )
                        }
                        currentParamState = null

                        // The index is not advanced, so the same segment is read again as the new
                        // parameter's key.
                        appendSpace = true
                        // 같은 segment 를 새 파라미터의 key 로 다시 처리
                        continue
                    }
                    if (currentParamState != null) {
                        // Unknown keys end up here, so without a definition named b the value of a
                        // becomes "1 2 b:3".
                        val inputValue = currentParamState!!.inputValue + segment
                        currentParamState = currentParamState!!.copy(
                            inputValue = inputValue,
                            selection = IntRange(inputValue.length, inputValue.length)
                        )
                    }
                }
                segmentIndex++
            }
            // The last parameter is added untrimmed, and required definitions that never appeared
            // are then appended with empty values after the parsed ones.
            currentParamState?.let { paramList += it }
            definedParams.forEach { param ->
                if (param.required) {
                    paramList += CommandParamState(
                        param = param,
                        inputValue = "",
                        selection = IntRange.EMPTY,
                        isDynamicAdded = false,
                        needEmptyValidation = false
                    )
                }
            }
            return paramList
        }
    }

    /**
     * Writes "/name key:value ..." in state order using each definition's name, which is the form
     * parseParams reads back; with no states it writes only the prefixed name.
     */
    fun asPlainText(): CharSequence {
        return StringBuilder().apply {
            append(commandNameWithPrefix)
            if (paramStates.isNotEmpty()) {
                append(
                    paramStates
                        .map { it.param.name to it.inputValue }
                        .joinToString(separator = " ", prefix = " ") { (key, value) -> "$key:$value" }
                )
            }
        }
    }

    /**
     * Keys the map by defaultName and converts each trimmed value by its definition's type; when
     * states share a defaultName, the last one wins.
     */
    fun createParamMap(): Map<String, ParamDefinition.TypedValue<*>> {
        return paramStates
            .associate {
                it.param.defaultName to ParamDefinition.TypedValue.create(
                    type = it.param.type,
                    value = it.inputValue.trim()
                )
            }
    }

    /**
     * Replaces the first state whose definition is equal to the new state's definition, or appends
     * the new state if none matches.
     */
    fun updateParamState(
        newParamState: CommandParamState
    ): CommandInputState {
        val paramList = paramStates.map { it.param }
        val paramIndex = paramList.indexOf(newParamState.param)
        val newParamList = paramStates.toMutableList()
        if (paramIndex >= 0) {
            newParamList[paramIndex] = newParamState
        } else {
            newParamList.add(newParamState)
        }

        return this.copy(
            paramStates = newParamList.toList(),
        )
    }
}
