/*
 * Binds one state through bindStates; the callback gets its single value, cast from the
 * one-element list that bindStates builds.
 */
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.functions.Action1

class Binder1<A>(private val state1: State<A>) {

    @Suppress("UNCHECKED_CAST")
    fun bind(action: Action1<A>): StoreBinder =
        bindStates(listOf(state1)) { values -> action.call(values[0] as A) }
}
