/*
 * Draws one command parameter row: a marker icon that shows whether the parameter is required,
 * plus the parameter name. The adapter calls bind for each item it shows, and bind sets the icon,
 * its tint and the name every time.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.color.ColorSpec

internal class CommandParameterOverlayItemViewHolder(
    binding: ChViewCommandParameterOverlayItemBinding
) : BaseViewHolder<ChViewCommandParameterOverlayItemBinding>(binding) {
    fun bind(parameterDefinition: ParamDefinition) {
        binding.run {
            // Both branches set the drawable and the tint, so a recycled holder never keeps the
            // marker of the item it showed before. Required parameters get the orange asterisk and
            // optional ones get the dark plus.
            if (parameterDefinition.required) {
                // Required 파라미터인 경우
                chImageCommandParameterOverlayItemRequirement.apply {
                    setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ch_icon_asterisk_small))
                    setTint(ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal))
                }
            } else {
                chImageCommandParameterOverlayItemRequirement.apply {
                    setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ch_icon_plus_bold))
                    setTint(ColorSpec.Semantic(R.color.ch_txt_black_dark))
                }
            }
            chImageCommandParameterOverlayItemName.setText(parameterDefinition.name)
        }
    }
}
