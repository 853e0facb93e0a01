/*
 * A command-input bar that shows a CommandInputState as a row of child views in a flex layout: one
 * name view, one chip per parameter, and an optional trailing placeholder, each found again by its
 * tag. setState saves the input mode and command for the current userChatId, then has
 * refreshViewStates bring the children in line with the state before it pushes values, errors and
 * focus into each chip and the placeholder. Chip, placeholder and button actions are passed to
 * chatCommandInputActionListener rather than changing state here. Hiding the view removes every
 * child, so the next setState builds the row again.
 */
package io.channel.plugin.android.feature.chat

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatCommandInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatCommandInputBinding
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.getChildren
import io.channel.plugin.android.feature.chat.command.input.CommandChipView
import io.channel.plugin.android.feature.chat.command.input.CommandInputState
import io.channel.plugin.android.feature.chat.command.input.CommandNameView
import io.channel.plugin.android.feature.chat.command.input.CommandParamState
import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.model.SavedCommand
import io.channel.plugin.android.selector.ColorSelector

internal class ChatCommandInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseView<ChPluginChatCommandInputBinding>(context, attrs) {
    var chatCommandInputActionListener: ChatCommandInputActionListener? = null

    var userChatId: String? = null

    /**
     * Shared limit for chip name width; the setter ignores an unchanged value and otherwise
     * updates every existing chip, while new chips read it in toCommandParamView.
     */
    private var chipNameMaxWidth = 0
        set(value) {
            if (field == value) return
            field = value
            getBinding().chFlexLayoutChatCommandItems.getChildren()
                .filterIsInstance<CommandChipView>()
                .forEach { it.setChipNameMaxWidth(value) }
        }

    init {
        getBinding().apply {
            // The blur samples the activity's content root, so the context must be an Activity;
            // any other Context fails at this cast.
            chLayoutChatInputBackground
                .setupWith(
                    (context as Activity).findViewById<ViewGroup>(android.R.id.content),
                )
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(false)
            chButtonChatCommandInputCancel
                .setOnClickListener {
                    chatCommandInputActionListener?.onCommandModeCancel()
                }
            chButtonChatCommandInputExecute
                .setOnClickListener {
                    chatCommandInputActionListener?.onCommandExecuteButtonClick()
                }
            // The execute button and its progress overlay use the same color pair, so they match
            // when setState swaps one for the other.
            ColorSelector.bindFormSubmitButtonColorSet(context) { (contentColor, backColor) ->
                chButtonChatCommandInputExecute.setBackColor(backColor)
                chButtonChatCommandInputExecute.setContentColor(contentColor)
                chProgressChatCommandInputExecute.setColor(contentColor)
                chProgressChatCommandInputExecuteLayout.setCardBackgroundColor(backColor)
            }.bind(this@ChatCommandInputView)
        }
    }

    override fun initBinding(): ChPluginChatCommandInputBinding {
        return ChPluginChatCommandInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Children are matched by tag, not by position, so views that survive keep their own input and
     * focus.
     */
    private fun refreshViewStates(state: CommandInputState) = with(getBinding()) {
        // The name view is created only when no child has the "Name" tag, so its text is set once
        // and later calls do not refresh it.
        if (chFlexLayoutChatCommandItems.getChildren().none { it.tag == "Name" }) {
            chFlexLayoutChatCommandItems.addView(
                CommandNameView(context).apply {
                    setText(state.commandNameWithPrefix)
                    tag = "Name"
                }
            )
        }
        // Builds the tags the state expects: each param id, then "Name", then "placeholder" if one
        // exists. For example, params a and b with a placeholder give [a, b, Name, placeholder].
        val currentStates = state.paramStates
            .map { it.param.id }
            .let { it + "Name" }
            .let {
                if (state.placeholderState != null) {
                    it + "placeholder"
                } else it
            }
            .toMutableList()
        val removeData = mutableListOf<View>()
        // Each child with an expected tag is crossed off the list, so what is left in
        // currentStates is only what still needs a view. Children with other tags are collected
        // and removed afterwards, not during this loop.
        chFlexLayoutChatCommandItems.getChildren().forEach {
            if (currentStates.contains(it.tag)) {
                currentStates.remove(it.tag)
            } else {
                removeData.add(it)
            }
        }
        removeData.forEach {
            chFlexLayoutChatCommandItems.removeView(it)
        }
        // The placeholder is added before the new params, so the insert index below can put params
        // in front of it.
        if (currentStates.contains("placeholder")) {
            toPlaceholderView(state)
                ?.let {
                    it.setOnBackspacePressListener {
                        chatCommandInputActionListener?.onPlaceholderBackPressed();
                    }
                    chFlexLayoutChatCommandItems.addView(it)
                }
        }
        // Each param that still lacks a view goes just before a trailing placeholder. With
        // children [Name, a, placeholder], adding b gives count 3 and index 2, so the result is
        // [Name, a, b, placeholder].
        state.paramStates
            .filter { currentStates.contains(it.param.id) }
            .forEach {
                val paramView = toCommandParamView(it)
                // last() needs at least one child; the name view added above provides it.
                val lastIndex = if (chFlexLayoutChatCommandItems.getChildren().last().tag == "placeholder") {
                    // 플레이스홀더가 항상 마지막에 남도록 그 앞에 추가합니다.
                    chFlexLayoutChatCommandItems.getChildren().count() - 1
                } else {
                    chFlexLayoutChatCommandItems.getChildren().count()
                }
                chFlexLayoutChatCommandItems.addView(
                    paramView,
                    lastIndex
                )
            }
    }

    private fun toCommandParamView(state: CommandParamState): CommandChipView {
        return CommandChipView(context).apply {
            setChipNameMaxWidth(this@ChatCommandInputView.chipNameMaxWidth)
            setOnNextClick {
                chatCommandInputActionListener?.onCommandNextClick()
            }
            setOnChipRemove {
                chatCommandInputActionListener?.onChipRemoved(state.param.id)
            }
            setOnChipFocused {
                chatCommandInputActionListener?.onFocusedElementChange(
                    CommandInputState.FocusedElement.Param(state.param.id)
                )
            }
            setOnChipInputChanged {
                // The reported state is a copy of the CommandParamState this chip was built from,
                // with only inputValue replaced.
                val newState = state.copy(inputValue = it)
                chatCommandInputActionListener?.onChipStateChanged(
                    newState
                )
            }
            // The tag is the param id, so refreshViewStates can match this chip and setState can
            // find its state.
            tag = state.param.id
        }
    }

    /**
     * placeholderState 가 없으면 null 을 반환한다.
     */
    private fun toPlaceholderView(state: CommandInputState): CommandPlaceHolderView? {
        return if (state.placeholderState != null) {
            CommandPlaceHolderView(context).apply {
                setOnDoneClick {
                    chatCommandInputActionListener?.onCommandNextClick()
                }
                setOnPlaceholderFocusedListener {
                    chatCommandInputActionListener?.onFocusedElementChange(
                        CommandInputState.FocusedElement.Placeholder
                    )
                }
                tag = "placeholder"
            }
        } else null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Chip names may use a third of the width left after 20dp. At 1080px and 20dp = 60px, that
        // is (1080 - 60) / 3 = 340px. It is set before super.onMeasure, so chips already have the
        // limit when they are measured.
        chipNameMaxWidth =
            (View.MeasureSpec.getSize(widthMeasureSpec) - Utils.dpToPx(20f).toInt()) / 3
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setState(state: CommandInputState) {
        // Input mode and command text are saved only when userChatId is set; a null id skips
        // saving but still renders.
        userChatId?.let {
            TypingTextSaveStore.get().savedInputModes.upsert(Pair(it, InputMode.Command))
            TypingTextSaveStore.get().savedCommands.upsert(Pair(it, SavedCommand(state.command.id, state.asPlainText().toString())))
        }
        refreshViewStates(state)
        // The execute button and the progress overlay are never visible at the same time.
        getBinding().chButtonChatCommandInputExecute.isVisible = !state.isProcessing()
        getBinding().chProgressChatCommandInputExecuteLayout.isVisible = state.isProcessing()

        val focusedState = state.focusedParameter
        // Only the chip whose id matches the last child's tag gets isLastElement, so no chip is
        // marked last when a placeholder trails.
        val lastViewTag = getBinding().chFlexLayoutChatCommandItems
            .getChildren()
            .last()
            .tag

        getBinding().chFlexLayoutChatCommandItems
            .getChildren()
            .filterIsInstance<CommandChipView>()
            .forEach {
                // first() throws if a chip's tag has no matching param; refreshViewStates has just
                // removed such chips, so each remaining chip finds its state.
                val item = state.paramStates.first { param ->
                    param.param.id == it.tag
                }
                // Focus is decided by equality between focusedParameter and this param's state.
                val isFocused = focusedState == item
                it.setState(
                    CommandChipView.State(
                        name = item.param.name.orEmpty(),
                        inputValue = item.inputValue,
                        selection = item.selection,
                        isFocused = isFocused,
                        isError = item.commandParamStateType is CommandParamStateType.Error,
                        isLastElement = lastViewTag == item.param.id
                    )
                )
                if (isFocused) {
                    it.requestChipFocus()
                }
            }
        getBinding().chFlexLayoutChatCommandItems
            .getChildren()
            .filterIsInstance<CommandPlaceHolderView>()
            .firstOrNull()
            ?.let {
                // The placeholder view takes placeholderState only when it is non-null and gets
                // focus only when the placeholder is the focused element.
                state.placeholderState?.let { ph -> it.setState(ph) }
                if (state.focusedElement == CommandInputState.FocusedElement.Placeholder) {
                    it.requestPlaceholderFocus()
                }
            }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Clearing includes the name view, so after the view is shown again refreshViewStates
        // recreates every child with fresh text and callbacks.
        if (visibility != VISIBLE) {
            getBinding().chFlexLayoutChatCommandItems.removeAllViews()
        }
    }
}
