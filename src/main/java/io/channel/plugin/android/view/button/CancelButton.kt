/*
 * A cancel button on a card that takes its elevation, background color and icon tint from one of
 * three Type presets. The preset is read once from the ch_cb_buttonType XML attribute during
 * construction. setType can change it later, and both paths repaint the view through resolveTheme.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentCancelButtonBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class CancelButton(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView<ChComponentCancelButtonBinding>(context, attrs, defStyle) {

    /**
     * Each preset carries an id that matches the integer stored in XML, plus the colors that
     * resolveTheme applies.
     */
    enum class Type(
        val id: Int,
        val buttonIconColor: ColorSpec,
        val buttonBackgroundColor: ColorSpec
    ) {

        Dark(
            0,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_lighter)
        ),
        Floating(
            1,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bg_white_high)
        ),
        Light(
            2,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bg_black_lighter)
        );

        companion object {
            /**
             * Any id that matches no preset falls back to Dark, so find(5) returns Dark instead of
             * failing.
             */
            fun find(id: Int) = values().firstOrNull { it.id == id } ?: Dark
        }
    }

    private var type: Type

    init {

        clipToPadding = false
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CancelButton, 0, 0)

        // If the attribute is absent, Dark's id 0 is the default, so find resolves it to Dark.
        type = Type.find(attributes.getInt(R.styleable.CancelButton_ch_cb_buttonType, Type.Dark.id))

        // The TypedArray is recycled once the only value needed has been read, and it must not be
        // touched after this.
        attributes.recycle()

        resolveTheme()
    }

    override fun initBinding() = ChComponentCancelButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun resolveTheme() {
        with(binding) {

            // Only Floating gets a shadow (elevation 6). Dark and Light lie flat, with elevation
            // 0.
            chViewButtonBackground.cardElevation = when (type) {
                Type.Floating -> 6f
                else -> 0f
            }

            chViewButtonBackground.setCardBackgroundColor(type.buttonBackgroundColor)

            chImageButtonIcon.setTint(type.buttonIconColor)
        }
    }

    /**
     * Assigning the field alone would leave the old colors on screen, so resolveTheme is called
     * right after.
     */
    fun setType(type: Type) {
        this.type = type
        resolveTheme()
    }
}
