/*
 * Shows one chat preview card on the lounge home screen and turns taps on it into callbacks that
 * carry the chat id. Taps do nothing until setItem stores an id. The bottom status row shows one
 * of two things, chosen by whether the item is AI: a fixed Alf status, or a manager operation
 * status that is rebound from live operation data each time the view attaches.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewMainChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindOperationState

internal class MainChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewMainChatCardBinding>(context, attrs, defStyleAttr) {

    /**
     * Stays null until setItem runs. The click handlers read it at click time, so a later setItem
     * call changes where the existing listeners send their callbacks.
     */
    private var chatId: String? = null

    var onChatClick: (String) -> Unit = { }

    var onChatLongClick: (String) -> Unit = { }

    init {
        binding.chViewMainChat.setOnClickListener { chatId?.let { onChatClick(it) } }
        binding.chViewMainChat.setOnLongClickListener {
            chatId?.let { onChatLongClick(it) }
            // Returning true consumes the long press, so releasing it does not also fire
            // onChatClick.
            true
        }
        binding.chButtonMessageInputView.setOnClickListener { chatId?.let { onChatClick(it) } }
        // The Alf state does not depend on the item, so it is set once here and setItem only
        // toggles its visibility.
        binding.chViewMainChatAlfWorkingState.setState(ManagerWorkingStateView.State.Alf)
    }

    override val bindingLifecycle: BindingLifecycle get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewMainChatCardBinding =
        ChViewMainChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the operation-state binding when the view is rendered in the layout editor.
        if (isInEditMode) return
        // Operators are passed as an empty list, so State.create never returns ManagersType here.
        // While in operation, this row always gets the icon variant.
        bindOperationState { showManagers, isInOperation, expectedResponseDelay, awayOption, _, nextOperatingAt, _ ->
            binding.chViewMainChatManagerWorkingState.setState(
                ManagerWorkingStateView.State.create(
                    showManagers = showManagers,
                    isInOperation = isInOperation,
                    expectedResponseDelay = expectedResponseDelay,
                    awayOption = awayOption,
                    nextOperatingAt = nextOperatingAt,
                    operator = emptyList(),
                )
            )
        }.bind(this)
    }

    fun setItem(item: ChatMessageContentItem) {
        chatId = item.chatId

        binding.chViewMainChat.setItem(item)

        // For any item, exactly one of the two status rows is visible.
        binding.chViewMainChatManagerWorkingState.visibility = if (item.isAi.not()) VISIBLE else GONE
        binding.chViewMainChatAlfWorkingState.visibility = if (item.isAi) VISIBLE else GONE
        binding.chButtonMessageInputView.setButtonTextKey(
            if (item.isAi) "ch.alf.input_placeholder"
            else "ch.message_input.placeholder"
        )
    }
}
