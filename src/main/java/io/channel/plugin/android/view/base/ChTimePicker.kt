/*
 * Time picker whose context is wrapped with the style from ChTimePickerKt.getTimePickerStyle, and
 * which hides the platform toggle view found by id after construction.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TimePicker

internal class ChTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TimePicker(
    ContextThemeWrapper(context, ChTimePickerKt.getTimePickerStyle(context)),
    attrs,
    defStyleAttr
), ChannelThemedView {

    init {
        // Hide the platform's input mode toggle button, if present
        val modeToggleId = resources.getIdentifier(
            "toggle_mode",
            "id",
            "android"
        )

        // getIdentifier returns 0 when no such id exists. findViewById may still return null if
        // the current layout lacks the view, and INVISIBLE keeps the space the view takes up.
        if (modeToggleId != 0) {
            findViewById<View?>(modeToggleId)?.visibility = View.INVISIBLE
        }
    }
}
