/*
 * Plain view that applies a themed background at construction and offers a ColorSpec background
 * setter, which resolves the spec to an int for this view first.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.channel.plugin.android.model.color.ColorSpec

internal open class ChView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        // Null attributes are passed through, so overrideBackground decides what happens without
        // them.
        overrideBackground(this, attrs)
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec))
    }
}
