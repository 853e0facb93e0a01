/*
 * A themed round icon button. A transparent oval drawable is its background until setBackColor
 * fills it, and setContentColor tints the icon. Both resolve the ColorSpec through getThemedColor.
 */
package com.dordavel.channel.plugin.android.component.bezier

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChannelThemedView

/**
 * Round icon button: its icon (android:src) on a filled circle, both in the colours set by code.
 */
internal class BezierButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ChannelThemedView {

    private val circle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.TRANSPARENT)
    }

    init {
        background = circle
        // CENTER_INSIDE scales a large icon down to fit inside the circle, and never scales a
        // small one up.
        scaleType = ScaleType.CENTER_INSIDE
    }

    fun setBackColor(color: ColorSpec) {
        circle.setColor(getThemedColor(this, color))
    }

    fun setContentColor(color: ColorSpec) {
        // SRC_IN keeps the icon's alpha shape and paints every visible pixel in the single colour.
        setColorFilter(getThemedColor(this, color), PorterDuff.Mode.SRC_IN)
    }
}
