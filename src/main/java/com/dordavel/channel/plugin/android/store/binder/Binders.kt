package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.Observable

/**
 * Calls back with the latest values of the given states: once at bind time, then on every change
 * of any of them.
 */
internal fun bindStates(states: List<State<*>>, callback: (List<Any?>) -> Unit): StoreBinder {
    // This reads the states at the moment it is called, not at bind time.
    val emitCurrent = { callback(states.map { it.get() }) }
    // BehaviorSubjects hold a value, so combineLatest emits once at subscribe, synchronously, then
    // on every change.
    val subscription = Observable
        .combineLatest(states.map { it.observable() }) { values -> values.toList() }
        .subscribe { values -> callback(values) }
    return StoreBinder(subscription, emitCurrent)
}
