/*
 * Shows a welcome-chat card that, once attached to a window, binds to the welcome-message and
 * operation-state selectors and redraws from each emission. Taps on both the message area and the
 * new-chat button go to onNewChatClick. Outside service hours the chat content is dimmed and the
 * manager working-state row is hidden.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

internal class WelcomeChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewWelcomeChatCardBinding>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Set by the host; while it is null, taps on the card and on the button do nothing.
     */
    var onNewChatClick: (() -> Unit)? = null

    override fun initBinding(): ChViewWelcomeChatCardBinding =
        ChViewWelcomeChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener { onNewChatClick?.invoke() }
        binding.chButtonWelcomeCardNewChat.setOnClickListener { onNewChatClick?.invoke() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In layout-editor previews neither selector is bound, so the card shows only its inflated
        // layout.
        if (isInEditMode) return

        bindWelcomeMessage {
            // A null welcome message leaves the previously set item in place rather than clearing
            // it.
            if (it != null) {
                binding.chViewWelcomeChat.setItem(it)
            }
        }.bind(this)

        // Each emission recomputes the content alpha, the button state and the working-state row
        // from the same values; for example, isInServiceHour false gives alpha 0.4, a button state
        // built from nextOperatingAt, and a hidden row.
        bindOperationState { showManagers, isInOperation, expectedResponseDelay, awayOption, isInServiceHour, nextOperatingAt, operators ->
            binding.chViewWelcomeChat.setChatItemContentAlpha(ifTrue(isInServiceHour, 1.0f, 0.4f))
            binding.chButtonWelcomeCardNewChat.setState(
                NewChatButton.State.create(
                    isInServiceHour,
                    nextOperatingAt
                )
            )
            binding.chViewWelcomeChatManagerWorkingState.run {
                if (isInServiceHour) {
                    isVisible = true
                    // Manager avatars are only listed when there are at least two operators
                    val managers: List<Manager> = operators.takeIf { it.count() >= 2 }.orEmpty()
                    // For example, one operator yields an empty managers list here, while three
                    // operators pass through unchanged.
                    setState(
                        ManagerWorkingStateView.State.create(
                            showManagers,
                            isInOperation,
                            expectedResponseDelay,
                            awayOption,
                            nextOperatingAt,
                            managers
                        )
                    )
                } else {
                    isVisible = false
                }
            }
        }.bind(this)
    }

    override val bindingLifecycle: BindingLifecycle get() = BindingLifecycle.VIEW
}
