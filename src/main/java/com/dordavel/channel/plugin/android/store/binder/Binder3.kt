/*
 * Binds three states through bindStates, passing their latest values in constructor order.
 * LoungeSelector uses it with the socket status, the channel and the language.
 */
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.functions.Action3

class Binder3<A, B, C>(
    private val state1: State<A>,
    private val state2: State<B>,
    private val state3: State<C>,
) {

    @Suppress("UNCHECKED_CAST")
    fun bind(action: Action3<A, B, C>): StoreBinder =
        bindStates(listOf(state1, state2, state3)) { values ->
            action.call(values[0] as A, values[1] as B, values[2] as C)
        }
}
