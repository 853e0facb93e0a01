/*
 * Builds a vertical layout of two texts: a clickable title and a details text that starts hidden.
 * Each click on the title switches the details between visible and gone. The color type gives both
 * texts one color. setOperationTimes fills the details, and setState shows or hides the whole
 * view.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * "Operating hours" button under the channel name; a click shows or hides the channel's operating
 * times, holidays and time zone.
 */
class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class ColorType(@ColorRes val textColorRes: Int) {
        AbsoluteBlack(R.color.ch_bgtxt_absolute_black_dark),
        AbsoluteWhite(R.color.ch_bgtxt_absolute_white_dark),
        Semantic(R.color.ch_txt_black_dark),
    }

    enum class State {
        ShowingOperationTime,
        Hidden,
    }

    private val button = TextView(context).apply { text = ResUtils.getString(context, "ch.operation_time.title") }
    private val details = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(button)
        addView(details)
        button.setOnClickListener {
            // Only the details are switched here; the view's own visibility is left to setState.
            details.visibility = if (details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Sets the Semantic color at creation, so both texts have a color before any call to
        // setColorType.
        setColorType(ColorType.Semantic)
    }

    fun setColorType(colorType: ColorType) {
        val color = ContextCompat.getColor(context, colorType.textColorRes)
        button.setTextColor(color)
        details.setTextColor(color)
    }

    fun setState(state: State) {
        // Hidden uses GONE for the whole view and leaves the details' own open or closed state as
        // it was.
        visibility = if (state == State.ShowingOperationTime) View.VISIBLE else View.GONE
    }

    fun setOperationTimes(timeZone: String?, operationTimes: List<String>, holidayRanges: List<String>) {
        // The lines come in this order: operation times, then holiday ranges, then the time zone
        // when it is not null. For example, two times, no holidays and a zone give three lines.
        details.text = (operationTimes + holidayRanges + listOfNotNull(timeZone)).joinToString("\n")
    }
}
