/*
 * Builds an alert dialog in code: one vertical LinearLayout holds a title, a description and
 * buttons appended below in call order. Title and description start hidden and show only once
 * given non-empty text. The ColorSpec addButton resolves its colours to ARGB ints and delegates to
 * the Int overload, which adds the row and wraps the click so the dialog is dismissed first.
 */
package com.dordavel.channel.plugin.android.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.util.ColorUtils

/**
 * Alert dialog with a title, a description and a column of buttons; every button dismisses the
 * dialog before running its action. Setters return the dialog so calls can be chained.
 */
class ChannelDialog(context: Context) : Dialog(context) {

    /**
     * 20dp, converted once and applied to all four sides of the content.
     */
    private val padding = dp(20)
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.ch_bg_white_high))
        setPadding(padding, padding, padding, padding)
    }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColor(context, R.color.ch_txt_black_darkest))
        visibility = View.GONE
    }
    private val descriptionView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.ch_txt_black_dark))
        // 8dp above and 12dp below separate the description from the title and from the first
        // button.
        setPadding(0, dp(8), 0, dp(12))
        visibility = View.GONE
    }

    /**
     * Title and description are added here, before any button can be, so buttons always follow
     * them in the column.
     */
    init {
        content.addView(titleView)
        content.addView(descriptionView)
        setContentView(content)
    }

    fun setTitle(title: String?): ChannelDialog {
        titleView.text = title
        // Null or empty text hides the view again, so passing null clears a title.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setDescription(description: String?): ChannelDialog {
        descriptionView.text = description
        descriptionView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * A predefined button that only dismisses the dialog.
     */
    fun addButton(type: ButtonType): ChannelDialog = addButton(
        ResUtils.getString(context, type.textKey),
        ColorSpec.Semantic(R.color.ch_bg_black_lighter),
        ColorSpec.Semantic(R.color.ch_txt_black_darkest),
    ) { }

    fun addButton(
        text: String?,
        backgroundColor: ColorSpec,
        textColor: ColorSpec,
        onClick: () -> Unit,
    ): ChannelDialog = addButton(text, resolve(backgroundColor), resolve(textColor)) { onClick() }

    fun addButton(
        text: String?,
        backgroundColor: Int,
        textColor: Int,
        onClick: View.OnClickListener,
    ): ChannelDialog {
        val button = TextView(context).apply {
            this.text = text
            gravity = android.view.Gravity.CENTER
            setBackgroundColor(backgroundColor)
            setTextColor(textColor)
            setOnClickListener { view ->
                dismiss()
                onClick.onClick(view)
            }
        }
        // Each button spans the width, is 44dp tall and sits 8dp below the view above it.
        content.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)).apply {
            topMargin = dp(8)
        })
        return this
    }

    fun allowBackpress(allow: Boolean): ChannelDialog {
        // With false, neither the back key nor a touch outside cancels the dialog.
        setCancelable(allow)
        return this
    }

    fun setCanceledOnTouchOut(cancel: Boolean): ChannelDialog {
        setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * Semantic colours are looked up in this context's resources, then their alpha is set from
     * alphaRatio; Argb colours are used as given.
     */
    private fun resolve(colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ColorUtils.setAlpha(
            ContextCompat.getColor(context, colorSpec.colorResId),
            colorSpec.alphaRatio,
        )
    }

    /**
     * Truncates rather than rounds: at density 2.625, dp(20) is 52.5 and becomes 52.
     */
    private fun dp(value: Int): Int = Utils.dpToPx(context, value.toFloat()).toInt()
}
