/*
 * Binds two states through bindStates; the action receives both latest values in constructor order
 * whenever either state changes.
 */
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.functions.Action2

class Binder2<A, B>(private val state1: State<A>, private val state2: State<B>) {

    @Suppress("UNCHECKED_CAST")
    fun bind(action: Action2<A, B>): StoreBinder =
        bindStates(listOf(state1, state2)) { values -> action.call(values[0] as A, values[1] as B) }
}
