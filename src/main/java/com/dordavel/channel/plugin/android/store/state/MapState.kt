/*
 * Every change builds a new map and passes it to set(), so binders are told once per call.
 */
package com.dordavel.channel.plugin.android.store.state

import io.channel.plugin.android.model.entity.Entity

/**
 * Entities by id; binders receive the whole map.
 */
open class MapState<T : Entity> : State<Map<String, T>>(emptyMap()) {

    fun get(key: String?): T? = key?.let { get()[it] }

    /**
     * Duplicate ids keep the last: adding a then b, both with id 1, stores b.
     */
    fun add(entities: Collection<T>?) {
        if (entities.isNullOrEmpty()) return
        set(get() + entities.associateBy { it.id })
    }

    fun upsert(entity: T?) {
        entity?.let { set(get() + (it.id to it)) }
    }

    fun removeByKey(key: String?) {
        if (key != null && get().containsKey(key)) set(get() - key)
    }

    fun values(): Collection<T> = get().values
}
