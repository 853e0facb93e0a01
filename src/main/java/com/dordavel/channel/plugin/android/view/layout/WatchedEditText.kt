package com.dordavel.channel.plugin.android.view.layout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * Edit text that reports each change of its text as a String to one listener, and takes its hint
 * as a translation key.
 */
class WatchedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * One listener only; setting another replaces it.
     */
    private var watchedTextChangedListener: ((String) -> Unit)? = null

    /** The text as a String, never null. */
    val string: String
        get() = text?.toString().orEmpty()

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Also runs for text set from code, not only for typing. Null text arrives as "".
                watchedTextChangedListener?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun setWatchedTextChangedListener(listener: (String) -> Unit) {
        watchedTextChangedListener = listener
    }

    fun isEmpty(): Boolean = string.isEmpty()

    /** A null key clears the hint. */
    fun setHintTextKey(key: String?) {
        // Translated in the SDK's language; an unknown key shows as the key itself.
        hint = key?.let { ResUtils.getString(context, it) }
    }
}
