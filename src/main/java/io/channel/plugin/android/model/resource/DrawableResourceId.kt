package io.channel.plugin.android.model.resource

/**
 * Wraps a drawable resource id.
 */
internal class DrawableResourceId(resId: Int) : ResourceId(resId) {

    override fun toString(): String {
        return "DrawableResourceId($resId)"
    }
}
