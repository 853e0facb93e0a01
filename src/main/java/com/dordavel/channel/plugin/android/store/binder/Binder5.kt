/*
 * Binds five states through bindStates; a change to any one calls the action with all five latest
 * values, in constructor order. Each cast holds because index i of the list comes from state i+1.
 */
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.functions.Action5

class Binder5<A, B, C, D, E>(
    private val state1: State<A>,
    private val state2: State<B>,
    private val state3: State<C>,
    private val state4: State<D>,
    private val state5: State<E>,
) {

    @Suppress("UNCHECKED_CAST")
    fun bind(action: Action5<A, B, C, D, E>): StoreBinder =
        bindStates(listOf(state1, state2, state3, state4, state5)) { values ->
            action.call(values[0] as A, values[1] as B, values[2] as C, values[3] as D, values[4] as E)
        }
}
