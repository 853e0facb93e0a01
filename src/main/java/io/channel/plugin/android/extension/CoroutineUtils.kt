/*
 * Result helpers for suspend code that rethrow CancellationException, so catching failures never
 * swallows coroutine cancellation.
 */
package io.channel.plugin.android.extension

import java.util.concurrent.CancellationException

inline fun <T> Result<T>.onSuspendFailure(action: (Throwable) -> Unit): Result<T> {
    return this.onFailure {
        // Cancellation escapes from inside onFailure and never reaches action.
        if (it is CancellationException) throw it
        action.invoke(it)
    }
}

suspend inline fun <R> runSuspendCatching(block: suspend () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
