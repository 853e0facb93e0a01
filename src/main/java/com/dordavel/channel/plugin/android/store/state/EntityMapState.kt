/*
 * Removes by an entity's id; a null entity changes nothing.
 */
package com.dordavel.channel.plugin.android.store.state

import io.channel.plugin.android.model.entity.Entity

class EntityMapState<E : Entity> : MapState<E>() {

    fun remove(entity: E?) {
        removeByKey(entity?.id)
    }
}
