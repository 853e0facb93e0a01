/*
 * Sealed base for typed resource ids; ColorResourceId is one subclass.
 */
package io.channel.plugin.android.model.resource

internal sealed class ResourceId(val resId: Int)
