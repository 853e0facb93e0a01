package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.enumerate.ActionType

/** SDK events for the host app: each is sent on the RxBus, where its listeners receive it. */
object Action {

    /**
     * Lets Java call Action.invoke(type) without going through INSTANCE.
     */
    @JvmStatic
    fun invoke(actionType: ActionType) {
        RxBus.send(actionType)
    }
}
