package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.view.base.ChannelThemedView

/**
 * Text view whose colour follows the channel's appearance and whose text can be given as a
 * TextSpec (resolved in its context).
 */
internal open class ChTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), ChannelThemedView {

    fun setTextColor(textColor: ColorSpec) {
        // Colour resolved through the channel's theme for this view.
        setTextColor(getThemedColor(this, textColor))
    }

    fun setTextSpec(textSpec: TextSpec?) {
        // Resolved once, here. A null spec clears the text.
        text = textSpec?.getText(context)
    }

    /** The text of a translation key, in the SDK's language (null: no text). */
    fun setTextKey(key: String?) {
        setTextSpec(key?.let { TextSpec.Translate(it) })
    }
}
