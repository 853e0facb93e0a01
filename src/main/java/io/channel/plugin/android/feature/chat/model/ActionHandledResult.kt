/*
 * Models the outcome of handling an action: a Wam or Web success, an error with a message, or a
 * close request. Each outcome is tagged with the Cause that triggered it.
 */
package io.channel.plugin.android.feature.chat.model

internal sealed interface ActionHandledResult {
    val cause : Cause

    enum class Cause {
        Message,
        Input,
        WamEvent
    }

    interface Success : ActionHandledResult {
        data class Wam(
            override val cause: Cause,
            val clientId: String,
            val wamId: String,
            val wamDataRequestBody: WamDataRequestBody,
        ) : Success

        data class Web(
            override val cause: Cause,
            val url: String,
        ) : Success
    }

    interface Fail : ActionHandledResult {
        class Error(
            override val cause: Cause,
            val message: String,
        ) : Fail
    }

    /**
     * Close always reports WamEvent as its cause, so only the wamId is supplied.
     */
    data class Close(val wamId: String): ActionHandledResult {
        override val cause : Cause = Cause.WamEvent
    }
}
