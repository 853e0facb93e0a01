/*
 * Holds one command parameter's entered value, caret range and flags, and classifies it once at
 * construction as Idle or an error kind. The checks run in a fixed order (empty, then type, then
 * choice), so a value that fails several checks reports only the first.
 */
package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.ParamDefinition

internal data class CommandParamState(
    val param: ParamDefinition,
    val inputValue: String,
    val selection: IntRange,
    val isDynamicAdded: Boolean,
    val needEmptyValidation: Boolean,
) {
    /**
     * An empty value is an Empty error only when needEmptyValidation is set; otherwise it is Idle
     * and skips the type and choice checks.
     */
    val commandParamStateType: CommandParamStateType = when {
        (needEmptyValidation) && isEmptyError() -> CommandParamStateType.Error.Empty
        inputValue.isEmpty() -> CommandParamStateType.Idle
        isTypeError() -> CommandParamStateType.Error.Type
        isChoiceError() -> CommandParamStateType.Error.Choice
        else -> CommandParamStateType.Idle
    }

    private fun isChoiceError(): Boolean {
        val choices = param.choices ?: return false
        val choiceValues = choices.map { it.valueAsString }
        // Input is trimmed before it is compared with each choice's string value; a definition
        // with no choices never fails this check.
        return !choiceValues.contains(inputValue.trim())
    }

    private fun isEmptyError(): Boolean {
        return inputValue.isEmpty()
    }

    private fun isTypeError(): Boolean {
        // Whitespace-only input is a type error, values are parsed untrimmed, and the String and
        // Unknown types never fail.
        if (inputValue.isBlank()) return true
        return when (param.type) {
            ParamDefinition.Type.Float -> { inputValue.toFloatOrNull() == null }
            // Bool accepts only true or false in any letter case, so "TRUE" passes.
            ParamDefinition.Type.Bool -> { inputValue.lowercase().toBooleanStrictOrNull() == null }
            ParamDefinition.Type.Int -> { inputValue.toIntOrNull() == null }
            ParamDefinition.Type.String,
            ParamDefinition.Type.Unknown -> false
        }
    }

}
