package com.dordavel.channel.plugin.android.view.layout

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * Round avatar of a profile: the first letter of its name on a plain disc; an empty disc when
 * there is no profile or no name.
 */
class AvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, which adds it; initializers run in declaration order.
     */
    private val initialView = TextView(context).apply {
        gravity = Gravity.CENTER
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(ContextCompat.getColor(context, R.color.ch_bgtxt_absolute_white_dark))
    }

    var profile: ProfileEntity? = null
        private set

    init {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.ch_bgtxt_navy_normal))
        }
        addView(initialView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun set(profile: ProfileEntity?) {
        this.profile = profile
        // Trimmed so leading spaces do not blank the initial: " x" shows "X". A blank or missing
        // name shows nothing.
        initialView.text = profile?.name?.trim()?.firstOrNull()?.uppercase().orEmpty()
    }

    /** An avatar drawn by a drawable in place of a profile's initial. */
    fun set(@DrawableRes avatarResId: Int) {
        set(null as ProfileEntity?)
        // Replaces the oval disc. A later set(profile) keeps this drawable as the background.
        background = ContextCompat.getDrawable(context, avatarResId)
    }
}
