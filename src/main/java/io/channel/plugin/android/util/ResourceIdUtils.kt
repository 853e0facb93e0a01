/*
 * Reads attribute values from an AttributeSet as resource ids and wraps each one as a color or
 * drawable resource id. The list and single-attribute overloads lead into the vararg overload.
 * That overload obtains a TypedArray, classifies each index, recycles the array and returns the
 * attribute-to-id map.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes

import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

internal object ResourceIdUtils {

    private const val DEFAULT_RESOURCE_ID = -1

    @JvmStatic
    fun getResourceId(context: Context, attributeSet: AttributeSet, @StyleableRes attrId: Int): ResourceId? {
        return getResourceIds(context, attributeSet, listOf(attrId))[attrId]
    }

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        attributeIds: List<Int>
    ): ResourceIds {
        return getResourceIds(context, attributeSet, *attributeIds.toIntArray())
    }

    /**
     * Reads the resource ids referenced by the given attributes and tells whether each one
     * is a color or a drawable resource.
     *
     * The result maps each attribute id to its resource id; attributes without a resource are left out.
     */
    @JvmStatic
    fun getResourceIds(context: Context, attributeSet: AttributeSet, vararg attributeIds: Int): ResourceIds {
        val typedArray = context.obtainStyledAttributes(attributeSet, attributeIds)
        val resources = context.resources
        // The TypedArray index matches the position in attributeIds, so each index pairs back to
        // its attribute id; if an attribute id is repeated, toMap keeps the last entry.
        val idMap = attributeIds.toList().asSequence()
            .mapIndexedNotNull { index, attrId ->
                getResourceId(typedArray, resources, index)?.let { attrId to it }
            }
            .toMap()
        // Recycled only after toMap has consumed the lazy sequence, because every lookup reads
        // from the array.
        typedArray.recycle()
        return ResourceIds(idMap)
    }

    private fun getResourceId(typedArray: TypedArray, resources: Resources, index: Int): ResourceId? {
        val resourceId = typedArray.getResourceId(index, DEFAULT_RESOURCE_ID)

        return when {
            // -1 marks an attribute that is missing or is not a resource reference.
            resourceId == DEFAULT_RESOURCE_ID -> null
            isColorResId(resourceId, resources) -> ColorResourceId(resId = resourceId)
            else -> DrawableResourceId(resourceId)
        }
    }

    private fun isColorResId(@LayoutRes resId: Int, resources: Resources): Boolean {
        val outValue = TypedValue()
        // References are followed before the type is checked; any non-color type, such as a
        // drawable file path, yields false and becomes a drawable id.
        resources.getValue(resId, outValue, true)
        return outValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    }
}
