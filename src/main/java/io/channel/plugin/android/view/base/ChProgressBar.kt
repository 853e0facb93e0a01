/*
 * Progress bar that, on inflation, re-resolves its progress drawable, progress tint and background
 * tint from the same attributes through the themed helpers. Each lookup is independent, so a
 * missing attribute leaves that property at the platform value.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import io.channel.plugin.android.model.resource.DrawableResourceId

internal class ChProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.run {
            // A null result or a non-drawable resource kind is ignored.
            getThemedResourceIdFrom(this@ChProgressBar, this, android.R.attr.progressDrawable)
                .let { it as? DrawableResourceId }
                ?.let {
                    progressDrawable = getThemedDrawable(this@ChProgressBar, it.resId)
                }
            // Unlike the drawable lookup, any non-null ResourceId kind is accepted, and its resId
            // is resolved as a colour state list.
            getThemedResourceIdFrom(this@ChProgressBar, this, android.R.attr.progressTint)
                ?.let {
                    progressTintList = getThemedStateColorList(this@ChProgressBar, it.resId)
                }
            getThemedResourceIdFrom(this@ChProgressBar, this, android.R.attr.progressBackgroundTint)
                ?.let {
                    progressBackgroundTintList = getThemedStateColorList(this@ChProgressBar, it.resId)
                }
        }
    }
}
