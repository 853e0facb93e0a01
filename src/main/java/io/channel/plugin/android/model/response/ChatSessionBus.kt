package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Session

/** A session change on the bus: upserted, or removed when the chat is left. */
data class ChatSessionBus(
    val session: Session,
    val removed: Boolean,
)
