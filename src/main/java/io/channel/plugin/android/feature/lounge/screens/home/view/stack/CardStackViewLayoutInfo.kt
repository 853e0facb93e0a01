package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.view.View

/**
 * Where CardStackView lays out one card; updated on every measure pass.
 */
internal class CardStackViewLayoutInfo(
    var left: Int,
    var top: Int,
    var width: Int,
    var height: Int,
) {
    fun update(top: Int, left: Int, width: Int, height: Int) {
        this.top = top
        this.left = left
        this.width = width
        this.height = height
    }
}

/**
 * Measures the view at exactly the given width, and at the given height or its own wrapped
 * height; returns the measured height.
 */
internal fun View.measureInMatchParent(width: Int, height: Int? = null): Int {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        if (height == null) {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
    )
    return measuredHeight
}
