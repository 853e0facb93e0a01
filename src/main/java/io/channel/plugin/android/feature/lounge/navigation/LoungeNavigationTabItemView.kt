/*
 * Draws a single tab: an icon and translated label, tinted by one color state list, plus two
 * badges. The alert badge shows a count, and the unread dot shows only when there are no alerts.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabItemBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.view.base.ChannelThemedView

internal class LoungeNavigationTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabItemBinding>(context, attrs, defStyleAttr), ChannelThemedView {

    override fun initBinding() = ChViewLoungeNavigationTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTabContent(@DrawableRes iconRes: Int, descriptionKey: String) {
        binding.chImageTabItem.setImageResource(iconRes)
        binding.chTextTabItem.setTextSpec(TextSpec.Translate(descriptionKey))
    }

    fun setSelectedIconColor(selectedIconColor: ColorSpec) {
        // ColorStateList takes the first matching spec, so pressed wins even when unselected;
        // -state_selected matches any unpressed, unselected state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        // Entries line up with states by index: pressed and selected use the given color,
        // unselected uses the semantic dark text color.
        val colors = arrayOf(
            getThemedColor(this, selectedIconColor),
            getThemedColor(this, ColorSpec.Semantic(R.color.ch_txt_black_dark)),
            getThemedColor(this, selectedIconColor)
        ).toIntArray()
        val stateList = ColorStateList(states, colors)

        // Icon tint and label color share the list, so both switch together on selection.
        binding.chImageTabItem.imageTintList = stateList
        binding.chTextTabItem.setTextColor(stateList)
    }

    /**
     * Alerts take priority: (0, 3) shows only the dot, (2, 3) shows only the count, and (0, 0)
     * hides both.
     */
    fun showBadge(alertCount: Int, unreadUserChecksCount: Int) {
        binding.chImageUnread.apply {
            if (alertCount <= 0 && unreadUserChecksCount > 0) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.chTextAlert.run {
            if (alertCount > 0) {
                visibility = View.VISIBLE
                // The count is formatted by Utils.getCount rather than shown as a plain number.
                text = Utils.getCount(alertCount, true)
            } else {
                visibility = View.GONE
            }
        }
    }
}
