package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.util.ColorUtils
import io.channel.plugin.android.util.ResourceIdUtils
import io.channel.plugin.android.util.isShownInDarkTheme

/**
 * A view whose colors and drawables follow the channel's appearance (AppearanceStore): resources
 * are resolved in the view's context with its night mode set to that appearance, so the night
 * variants of the resources apply in the dark theme.
 */
internal interface ChannelThemedView {

    fun getThemedContext(view: View): Context {
        val context = view.context
        val night = if (isShownInDarkTheme(context)) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        val configuration = Configuration(context.resources.configuration)
        if (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == night) return context
        configuration.uiMode = night or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        return context.createConfigurationContext(configuration)
    }

    /**
     * A Semantic spec's alpha ratio scales the alpha of its resolved color.
     */
    fun getThemedColor(view: View, colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ColorResourceId(colorSpec.colorResId).getColorInt(getThemedContext(view))
            .let { ColorUtils.setAlpha(it, Color.alpha(it) / 255.0 * colorSpec.alphaRatio) }
    }

    /**
     * The color resource the attribute refers to, or null when it refers to none.
     */
    fun getThemedColor(view: View, attrs: AttributeSet, attrId: Int): ColorSpec? =
        (getThemedResourceIdFrom(view, attrs, attrId) as? ColorResourceId)?.let { ColorSpec.Semantic(it.resId) }

    fun getThemedStateColorList(view: View, attrs: AttributeSet, attrId: Int): ColorStateList? =
        getThemedResourceIdFrom(view, attrs, attrId)?.let { getThemedStateColorList(view, it.resId) }

    fun getThemedStateColorList(view: View, resId: Int): ColorStateList? =
        AppCompatResources.getColorStateList(getThemedContext(view), resId)

    fun getThemedResourceIdFrom(view: View, attrs: AttributeSet, attrId: Int): ResourceId? =
        ResourceIdUtils.getResourceId(view.context, attrs, attrId)

    fun getThemedDrawable(view: View, resId: Int): Drawable? =
        AppCompatResources.getDrawable(getThemedContext(view), resId)

    /**
     * Replaces the background given in XML by the same resource resolved in the themed context.
     */
    fun overrideBackground(view: View, attrs: AttributeSet?) {
        when (val id = attrs?.let { getThemedResourceIdFrom(view, it, android.R.attr.background) }) {
            is ColorResourceId -> view.setBackgroundColor(getThemedColor(view, ColorSpec.Semantic(id.resId)))
            is DrawableResourceId -> view.background = getThemedDrawable(view, id.resId)
            null -> Unit
        }
    }
}
