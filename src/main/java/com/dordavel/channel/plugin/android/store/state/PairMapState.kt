package com.dordavel.channel.plugin.android.store.state

import androidx.core.util.Pair

/**
 * Pairs by their first value; upserting a pair replaces the one with the same first value.
 */
class PairMapState<A, B> : State<Map<A?, Pair<A?, B>>>(emptyMap()) {

    /**
     * A null key is allowed, and all pairs with a null first value share one entry.
     */
    fun get(key: A?): Pair<A?, B>? = get()[key]

    fun upsert(pair: Pair<A?, B>) {
        set(get() + (pair.first to pair))
    }
}
