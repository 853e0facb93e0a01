/*
 * Tab layout that re-resolves the selected-tab indicator colour from its inflation attributes and
 * offers a ColorSpec overload that converts the spec to an int for this view.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import io.channel.plugin.android.model.color.ColorSpec
import com.google.android.material.R.attr as TabThemeAttrs

internal class ChTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.run {
            // A ColorSpec result makes the reference pick the ColorSpec overload below.
            getThemedColor(this@ChTabLayout, this, TabThemeAttrs.tabIndicatorColor)?.let(::setSelectedTabIndicatorColor)
        }
    }

    /**
     * Unlike the other views, this override is not final; it only delegates.
     */
    override fun setSelectedTabIndicatorColor(color: Int) {
        super.setSelectedTabIndicatorColor(color)
    }

    fun setSelectedTabIndicatorColor(colorSpec: ColorSpec) {
        super.setSelectedTabIndicatorColor(getThemedColor(this, colorSpec))
    }
}
