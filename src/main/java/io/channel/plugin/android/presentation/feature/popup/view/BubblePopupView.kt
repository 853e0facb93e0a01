/*
 * Draws a bubble popup with two independently shown parts. The content card and its link and
 * action buttons appear only when the item has popup contents, and the form section appears only
 * when the item has a form. Host listeners are called only when chatId is set, and the action
 * listener also needs the item's marketing and message id. setPopupPosition anchors the view to
 * the top or bottom of its FrameLayout parent, adjusting margins, padding and the gradient to
 * match.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.getHasNoPopUpContents

class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    /**
     * The listener is kept in a field because the inner button listener is registered again on
     * each onShow and must reach whatever the host set last. The no-op default drops clicks made
     * before that.
     */
    private var actionButtonClickListener: (String, Marketing, String, Action) -> Unit = { _, _, _, _ -> }

    override fun initBinding() =
        ChPluginViewPushBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onShow(item: MessageContentItem) {
        binding.chCardBubblePopupContents.apply {
            // Deciding this card apart from the form below means an item with only a form shows
            // just the form section.
            if (getHasNoPopUpContents(item)) isVisible = false
            else {
                isVisible = true
                binding.chViewBubblePopup.setItem(item)
                // A link tap records a click event with the current chatId and then closes the
                // popup through UserAction.
                binding.chViewBubblePopup.setOnLinkClickListener {
                    MarketingAction.sendClickEvent(
                        marketing = item.marketing,
                        link = it,
                        chatId = chatId
                    )
                    UserAction.closePopUp()
                }
                // Forwarded only when chatId, marketing and messageId are all non-null. If any is
                // null, the lambda returns and the click is dropped silently.
                binding.chViewBubblePopup.setOnActionButtonClickListener { action ->
                    actionButtonClickListener(
                        chatId ?: return@setOnActionButtonClickListener,
                        item.marketing ?: return@setOnActionButtonClickListener,
                        item.messageId ?: return@setOnActionButtonClickListener,
                        action
                    )
                }
            }
        }
        binding.chLayoutBubblePopupForm.apply {
            // With no form, the section is hidden and the apply block exits early, so setItem is
            // skipped.
            val form = item.form ?: return@apply run {
                isVisible = false
            }
            isVisible = true
            binding.chFormBubblePopup.setItem(
                item = form,
                formValues = null
            )
        }
    }

    /**
     * Nothing extra is needed here, since the base hide already hides the view and clears chatId
     * and alertLevel.
     */
    override fun onHide() {}

    override fun setOnActionButtonClickListener(listener: (String, Marketing, String, Action) -> Unit) {
        actionButtonClickListener = listener
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        // chatId is read when the click happens, so a tap after hide does nothing.
        binding.chRootBubblePopup.setOnClickListener { chatId?.let(listener) }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit) {
        // Both chatId and alertLevel are read at click time and come from the most recent show.
        binding.chButtonPopUpClose.setOnClickListener { chatId?.let { listener(it, alertLevel) } }
    }

    /**
     * A null option falls back to a default BubbleOption. The method returns with nothing changed
     * if either the view's or the container's layout params are not FrameLayout.LayoutParams.
     */
    fun setPopupPosition(option: BubbleOption?) {
        val popupOption = option ?: BubbleOption()
        val parentLayoutParams = layoutParams as? FrameLayout.LayoutParams
            ?: return

        val containerLayoutParams = binding.chLayoutBubblePopupContainer.layoutParams
            .let { it as? FrameLayout.LayoutParams }
            ?: return

        // The container keeps its own left and right margins so horizontal insets stay the same
        // when vertical placement changes.
        val horizontalMargins = Pair(
            containerLayoutParams.leftMargin,
            containerLayoutParams.rightMargin
        )
        // The 4dp padding goes on the side away from the anchored edge: bottom padding when
        // anchored to the top, top padding when anchored to the bottom.
        val padding = Utils.dpToPx(4f)

        when (popupOption.position) {
            BubblePosition.TOP -> {
                parentLayoutParams.gravity = Gravity.TOP
                // For example, a pixelsYMargin of 24.7 truncates to a top margin of 24 px, and the
                // bottom margin is zeroed.
                containerLayoutParams.setMargins(
                    horizontalMargins.first,
                    popupOption.pixelsYMargin.toInt(),
                    horizontalMargins.second,
                    0
                )
                binding.chLayoutBubblePopupContainer.setPadding(
                    0, 0, 0, padding.toInt()
                )
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    R.drawable.ch_plugin_background_popup_gradient_black_top_bottom
                )
            }
            BubblePosition.BOTTOM -> {
                parentLayoutParams.gravity = Gravity.BOTTOM
                containerLayoutParams.setMargins(
                    horizontalMargins.first,
                    0,
                    horizontalMargins.second,
                    popupOption.pixelsYMargin.toInt()
                )
                binding.chLayoutBubblePopupContainer.setPadding(
                    0, padding.toInt(),0, 0
                )
                // The gradient direction is flipped to match the bottom anchoring.
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    R.drawable.ch_plugin_background_popup_gradient_black_bottom_top
                )
            }
        }

        // The params are assigned back so the changed gravity and margins are applied to the
        // layout.
        layoutParams = parentLayoutParams
        binding.chLayoutBubblePopupContainer.layoutParams = containerLayoutParams
    }
}
