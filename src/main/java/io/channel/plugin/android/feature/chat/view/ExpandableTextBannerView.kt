/*
 * A text banner that a button toggles between expanded and collapsed, where the button appears
 * only when there is something to toggle. setDescription, construction, and the callbacks given to
 * the text view's expand and collapse all end in resolveExpandButton. That method waits for layout
 * and then decides the button's visibility. When collapsed, the button shows only if the last line
 * is ellipsized; when expanded, only if the text has more than two lines.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewExpandableTextBannerBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.base.view.BaseView

class ExpandableTextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewExpandableTextBannerBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewExpandableTextBannerBinding = ChViewExpandableTextBannerBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs once at construction so the button's initial visibility matches the empty or preset
     * text.
     */
    init {
        resolveExpandButton()
        // The button's action is chosen from the text view's current isExpanded state.
        binding.chButtonExpandableTextBanner.setOnClickListener {
            if (binding.chTextExpandableTextBanner.isExpanded) {
                collapse()
            } else if (!binding.chTextExpandableTextBanner.isExpanded) {
                expand()
            }
        }
    }

    private fun collapse() {
        // The label switches to the "more" key before collapsing, so the button then offers to
        // expand.
        binding.chButtonExpandableTextBanner.setTextKey("ch.chat_list_card.button.more")
        binding.chTextExpandableTextBanner.collapse {
            resolveExpandButton()
        }
    }

    private fun expand() {
        // The label switches to the "fold" key, so the button then offers to collapse.
        binding.chButtonExpandableTextBanner.setTextKey("ch.messenger.fold")
        binding.chTextExpandableTextBanner.expand {
            resolveExpandButton()
        }
    }

    /**
     * New text can change the line count, so the button is re-checked after it is set.
     */
    fun setDescription(description: String) {
        binding.chTextExpandableTextBanner.text = description
        resolveExpandButton()
    }

    /**
     * Returns false while the text view has no layout yet, which is why callers wait for layout
     * first.
     */
    private fun ChTextView.isEllipsized(): Boolean {
        val layout = this.layout ?: return false
        return layout.getEllipsisCount(this.lineCount - 1) > 0
    }

    // Posted so that line count and ellipsis are read after layout.
    private fun resolveExpandButton() {
        binding.chTextExpandableTextBanner.post {
            val textView = binding.chTextExpandableTextBanner
            when {
                textView.isExpanded -> {
                    val button = binding.chButtonExpandableTextBanner
                    // For example, expanded text with lineCount 2 hides the button, and lineCount
                    // 3 keeps it visible so the text can be folded.
                    if (textView.lineCount > 2) {
                        button.visibility = View.VISIBLE
                    } else {
                        button.visibility = View.GONE
                    }
                }
                textView.isExpanded.not() -> {
                    val button = binding.chButtonExpandableTextBanner
                    // When collapsed, the button is needed only if text is cut off at the last
                    // visible line.
                    if (textView.isEllipsized()) {
                        button.visibility = View.VISIBLE
                    } else {
                        button.visibility = View.GONE
                    }
                }
            }
        }
    }
}
