/*
 * Wraps a color resource id, resolving it to a color int through ResUtils with a given context.
 */
package io.channel.plugin.android.model.resource

import android.content.Context
import com.dordavel.channel.plugin.android.util.ResUtils

internal class ColorResourceId(resId: Int) : ResourceId(resId) {
    fun getColorInt(context: Context) = ResUtils.getColor(context, resId)

    override fun toString(): String {
        return "ColorResourceId($resId)"
    }
}
