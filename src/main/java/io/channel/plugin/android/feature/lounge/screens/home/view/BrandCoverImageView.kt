/*
 * Shows a brand cover: a remote image loaded through GlideManager and a gradient overlay tinted
 * from one ARGB color. setBrandCover sets both parts each time it is called.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewBrandCoverImageBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

class BrandCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBrandCoverImageBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewBrandCoverImageBinding {
        return ChViewBrandCoverImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBrandCover(
        coverImageUrl: String,
        coverColorSpec: ColorSpec.Argb
    ) {
        // centerCrop fills the image view and trims any overflow rather than letting the image
        // letterbox.
        GlideManager.with(context).load(coverImageUrl).centerCrop().into(binding.chImageBrandCoverImage)

        // GradientDrawable spaces the five colors evenly from top to bottom, at 0, 25, 50, 75 and
        // 100 percent. The tint fades from transparent in at the top and back out at the bottom.
        // The middle stop keeps the color's own alpha, while the others force 0.6, 0.8 or 0.
        binding.chBackgroundBrandCoverGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                coverColorSpec.withAlpha(0.0).colorInt,
                coverColorSpec.withAlpha(0.6).colorInt,
                coverColorSpec.colorInt,
                coverColorSpec.withAlpha(0.8).colorInt,
                coverColorSpec.withAlpha(0.0).colorInt
            )
        )
    }
}
