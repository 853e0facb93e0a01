package com.dordavel.channel.plugin.android.store.state

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * A store value; every set() reaches the binders of this state at once, on the caller's thread.
 */
open class State<T>(private val initial: T) {

    /**
     * The subject always holds a value, and a new subscriber receives it at once.
     */
    private val subject: BehaviorSubject<T> = BehaviorSubject.create(initial)

    fun get(): T = subject.value

    open fun set(value: T) {
        subject.onNext(value)
    }

    /**
     * Reset notifies binders even when the value already equals initial.
     */
    open fun reset() {
        set(initial)
    }

    fun observable(): Observable<T> = subject.asObservable()
}
