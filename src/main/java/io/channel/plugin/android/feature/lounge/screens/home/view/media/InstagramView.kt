/*
 * Builds a vertical list of plain text lines for an Instagram account: a header with the username,
 * then one line per post. Each post line shows the post's url, or its image url when the url is
 * null.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.media

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram

/**
 * The channel's Instagram account on the home screen: its name and one line per latest post.
 */
class InstagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.ch_bg_white_high))
        setPadding(24, 24, 24, 24)
    }

    /**
     * Clears first, so repeated calls replace the lines instead of appending to them; a null
     * username gives an empty name and null posts give no post lines.
     */
    fun setInstagram(instagram: Instagram) {
        clear()
        addLine("Instagram @${instagram.username.orEmpty()}", R.color.ch_txt_black_darkest)
        instagram.posts.orEmpty().forEach { post ->
            addLine(post.url ?: post.imageUrl.orEmpty(), R.color.ch_bgtxt_navy_normal)
        }
    }

    fun clear() {
        removeAllViews()
    }

    private fun addLine(text: String, colorRes: Int) {
        addView(TextView(context).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, colorRes))
        })
    }
}
