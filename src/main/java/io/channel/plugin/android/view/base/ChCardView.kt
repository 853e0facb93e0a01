/*
 * Card view that, when inflated with attributes, re-applies its foreground and card background
 * through the themed lookup helpers, and adds ColorSpec setters that resolve a spec to an int for
 * this view before passing it to CardView. When built from code without attributes, CardView's own
 * defaults are left untouched.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import androidx.cardview.R.attr as CardThemeAttrs

internal open class ChCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        overrideColors(attrs)
    }

    private fun overrideColors(attrs: AttributeSet?) {
        if (attrs == null) return
        setForeground(
            getThemedResourceIdFrom(
                this,
                attrs,
                android.R.attr.foreground
            )
        )
        // If no themed colour is found for the attribute, the card background is forced to
        // ColorSpec.TRANSPARENT instead of keeping CardView's default. The ColorSpec overload
        // below then converts it.
        setCardBackgroundColor(
            getThemedColor(
                this,
                attrs,
                CardThemeAttrs.cardBackgroundColor
            ) ?: ColorSpec.TRANSPARENT
        )
    }

    /**
     * Only a DrawableResourceId changes the foreground; null or any other ResourceId kind leaves
     * the current foreground as it is.
     */
    private fun setForeground(id: ResourceId?) {
        when (id) {
            is DrawableResourceId -> {
                super.setForeground(
                    getThemedDrawable(
                        this,
                        id.resId
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Marked final, so subclasses cannot change the raw-int path; it only delegates.
     */
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * Sets the plain view background, not the card background, after resolving the spec with
     * getThemedColor.
     */
    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec))
    }

    final override fun setCardBackgroundColor(color: Int) {
        super.setCardBackgroundColor(color)
    }

    fun setCardBackgroundColor(colorSpec: ColorSpec) {
        super.setCardBackgroundColor(getThemedColor(this, colorSpec))
    }
}
