/*
 * Edit text that, on inflation, re-resolves its background, hint colour, text colour and
 * compound-drawable tint through the themed helpers. ColorSpec setters convert specs to ints for
 * this view before calling the platform setters.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.channel.plugin.android.model.color.ColorSpec
import androidx.appcompat.R.attr as ViewThemeAttrs

internal open class ChEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ViewThemeAttrs.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.run {
            overrideBackground(this@ChEditText, this)

            getThemedStateColorList(this@ChEditText, this, android.R.attr.textColorHint)?.let(::setHintTextColor)
            getThemedStateColorList(this@ChEditText, this, android.R.attr.textColor)?.let(::setTextColor)

            // At this point the compound drawables are those the TextView constructor read from
            // the XML, so only those receive the tint.
            getThemedColor(this@ChEditText, this, ViewThemeAttrs.drawableTint)?.let(::setDrawableTint)
        }
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * Drawables set after this call are not tinted; call it again after changing them.
     */
    fun setDrawableTint(drawableTintColor: ColorSpec) {
        val drawables: Array<Drawable> = this.compoundDrawablesRelative

        drawables.forEach {
            // Sides with no drawable are null at runtime despite the declared type, hence the safe
            // call. SRC_IN keeps each drawable's shape and replaces its colour.
            it?.colorFilter = PorterDuffColorFilter(
                getThemedColor(this, drawableTintColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setHintTextColor(hintTextColor: ColorSpec) {
        super.setHintTextColor(getThemedColor(this, hintTextColor))
    }

    final override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    fun setTextColor(textColor: ColorSpec) {
        super.setTextColor(getThemedColor(this, textColor))
    }
}
