package io.channel.plugin.android.view.loadingbox.model

import java.io.Serializable

/**
 * State of a loading box. Serializable, because an ErrorState travels back from the chat screen in
 * an Intent extra.
 */
sealed class LoadState<out T> : Serializable

object LoadingState : LoadState<Nothing>() {
    /**
     * Deserializing would otherwise make a second instance; returning the object keeps `is` and
     * `==` checks against LoadingState true after an Intent round trip.
     */
    private fun readResolve(): Any = LoadingState
}

data class IdleState<out T>(val value: T) : LoadState<T>()

data class ErrorState(val throwable: Throwable) : LoadState<Nothing>()
