/*
 * Draws a form bubble: a title, a description giving the number of questions, an optional unread
 * or alert badge, and colours that follow the theme. The layout is inflated by initBinding and
 * filled by setItem, which the caller runs for each form. The submit colour set is bound in
 * onAttachedToWindow, so each time the view is attached the tint and card background are set again
 * from the current style.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleFormBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.selector.ColorSelector

@SuppressLint("ViewConstructor")
class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewBubbleFormBinding>(context, attrs, defStyleAttr) {

    /**
     * Ties this view's bindings to the VIEW lifecycle.
     */
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewBubbleFormBinding {
        return ChViewBubbleFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The callback tints the icon with the style's text colour and fills the card with its
     * background colour. It is bound under BIND_COLOR, with this view as the owner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ColorSelector.bindFormSubmitButtonColorSet(context) { style ->
            binding.chImageBubbleForm.setTint(style.textColor)
            binding.chCardBubbleForm.setCardBackgroundColor(style.backColor)
        }.bind(this, BindAction.BIND_COLOR)
    }

    fun setItem(form: Form, badgeItem: BadgeItem?) {
        // The title is the first input's label, or null when the form has no inputs.
        binding.chTextBubbleFormTitle.text = form.inputs.getOrNull(0)?.label
        // Three inputs give the count template formatted with 3. One input, or none, gives the
        // single-question text.
        binding.chTextBubbleFormDescription.text = if (form.inputs.size > 1) {
            String.format(translate("ch.popup.question_count", context), form.inputs.size)
        } else {
            translate("ch.popup.question", context)
        }

        // The badge container shows only when there is a badge; the when below then picks which
        // badge view inside it is visible.
        binding.chLayoutBubbleFormBadge.isVisible = badgeItem != null

        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chBadgeBubbleFormUnread.isVisible = false
                binding.chBadgeBubbleFormAlert.isVisible = true
                binding.chBadgeBubbleFormAlert.text = Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chBadgeBubbleFormUnread.isVisible = true
                binding.chBadgeBubbleFormAlert.isVisible = false
            }
            null -> {
                binding.chBadgeBubbleFormUnread.isVisible = false
                binding.chBadgeBubbleFormAlert.isVisible = false
            }
        }
    }
}
