package com.dordavel.channel.plugin.android.bind

import java.util.WeakHashMap

/**
 * A running subscription (store binding, request, job). Bound to an owner (presenter, view,
 * activity) it is kept in the owner's slots until the owner unbinds it.
 */
abstract class Binder {

    open val isRunning: Boolean
        get() = true

    abstract fun unbind()

    fun bind(owner: Any): Binder = bind(owner, null)

    /**
     * A null action keys the slot by the binder itself, so unnamed binds never replace one
     * another.
     */
    fun bind(owner: Any, action: BindAction?): Binder {
        val previous = synchronized(slots) {
            slots.getOrPut(owner) { LinkedHashMap() }.put(action ?: this, this)
        }
        // Rebinding the same binder under its key must not stop it. The replaced one is unbound
        // outside the lock.
        if (previous !== this) previous?.unbind()
        return this
    }

    companion object {
        /**
         * Weak keys are matched by equals(), so equal owners share one slot map.
         */
        private val slots = WeakHashMap<Any, MutableMap<Any, Binder>>()

        /** Whether the owner's binder under this key is still running. */
        @JvmStatic
        fun isRunning(owner: Any, action: BindAction): Boolean =
            synchronized(slots) { slots[owner]?.get(action) }?.isRunning == true

        @JvmStatic
        fun unbind(owner: Any, action: BindAction) {
            synchronized(slots) { slots[owner]?.remove(action) }?.unbind()
        }

        @JvmStatic
        fun unbindAll(owner: Any) {
            // Unbinds in the order each key was first bound, outside the lock.
            synchronized(slots) { slots.remove(owner)?.values?.toList() }?.forEach { it.unbind() }
        }
    }
}
