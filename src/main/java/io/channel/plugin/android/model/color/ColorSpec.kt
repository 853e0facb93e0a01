/*
 * Models a colour either as a concrete ARGB int or as a colour resource id with an alpha ratio.
 * The shared constants are plain ARGB values.
 */
package io.channel.plugin.android.model.color

import android.graphics.Color
import io.channel.plugin.android.util.ColorUtils

sealed class ColorSpec {

    data class Argb(
        val colorInt: Int
    ) : ColorSpec() {

        /**
         * Returns a new Argb and leaves this instance unchanged.
         */
        fun withAlpha(alpha: Double): Argb {
            return Argb(ColorUtils.setAlpha(colorInt, alpha))
        }
    }

    data class Semantic @JvmOverloads constructor(
        val colorResId: Int,
        val alphaRatio: Double = 1.0
    ) : ColorSpec() {
        init {
            // Construction fails with IllegalArgumentException outside 0.0 to 1.0, so 1.5 is
            // rejected.
            require(alphaRatio in 0.0..1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
        }
    }

    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Argb(Color.TRANSPARENT)

        @JvmField
        val BLACK: ColorSpec = Argb(Color.BLACK)

        @JvmField
        val WHITE: ColorSpec = Argb(Color.WHITE)
    }
}
