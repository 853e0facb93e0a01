/*
 * Image view with two separate tint paths. Inflation attributes set an image tint list in SRC_IN
 * mode, while the public ColorSpec setter uses a colour filter. The themed background is also
 * applied at inflation.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.channel.plugin.android.model.color.ColorSpec
import androidx.appcompat.R.attr as ViewThemeAttrs

internal open class ChImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.run {
            // The lookup yields a ColorStateList, so this resolves to the private overload.
            getThemedStateColorList(this@ChImageView, this, ViewThemeAttrs.tint)?.let(::setTint)
            overrideBackground(this@ChImageView, this)
        }
    }

    /**
     * A null list clears the image tint list and leaves the tint mode unchanged.
     */
    private fun setTint(list: ColorStateList?) {
        if (list == null) {
            super.setImageTintList(null)
        } else {
            super.setImageTintList(list)
            super.setImageTintMode(PorterDuff.Mode.SRC_IN)
        }
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * Passing null clears only the colour filter; an image tint list set from XML stays in effect.
     */
    fun setTint(spec: ColorSpec?) {
        if (spec == null) {
            super.setColorFilter(null)
        } else {
            super.setColorFilter(getThemedColor(this, spec), PorterDuff.Mode.SRC_IN)
        }
    }
}
