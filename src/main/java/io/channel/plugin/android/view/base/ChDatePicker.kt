/*
 * Date picker whose context is wrapped with the style from ChDatePickerKt.getDatePickerStyle, so
 * the platform picker inflates under that theme.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.DatePicker

internal class ChDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.datePickerStyle
) : DatePicker(
    ContextThemeWrapper(context, ChDatePickerKt.getDatePickerStyle(context)),
    attrs,
    defStyleAttr
), ChannelThemedView
