package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * The SDK's event bus: changes of chats, sessions, messages, managers, bots and the channel are
 * sent here, and presenters bound to it receive each event sent after they bound.
 */
object RxBus {

    /**
     * Serialized so that send may be called from several threads; a PublishSubject replays
     * nothing, so late binders miss earlier events. PublishedApi because the inline bind reads it.
     */
    @PublishedApi
    internal val bus = SerializedSubject(PublishSubject.create<Any>())

    @JvmStatic
    fun send(event: Any) {
        // No scheduler is applied, so each bound action runs on the thread that sent the event.
        bus.onNext(event)
    }

    /** Every event, to the owner's anonymous slot. */
    fun bind(action: (Any) -> Unit, owner: Any): Binder =
        SubscriptionBinder(bus.subscribe { action(it) }).bind(owner)

    /** Events of type T, to the owner's slot of bindAction. */
    inline fun <reified T> bind(noinline action: (T) -> Unit, owner: Any, bindAction: BindAction): Binder =
        SubscriptionBinder(bus.ofType(T::class.java).subscribe { action(it) }).bind(owner, bindAction)
}
