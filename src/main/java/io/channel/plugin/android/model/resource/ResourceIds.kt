package io.channel.plugin.android.model.resource

internal data class ResourceIds(private val resourceIds: Map<Int, ResourceId>) {
    operator fun get(key: Int) = resourceIds[key]

    /**
     * Returns null when the key is missing or its id is not a color resource.
     */
    fun getColorResourceId(key: Int) = resourceIds[key] as? ColorResourceId

    // Falls back to defaultValue when no resource is registered for the key
    fun getIntResourceId(key: Int, defaultValue: Int) = resourceIds[key]?.resId ?: defaultValue
}
