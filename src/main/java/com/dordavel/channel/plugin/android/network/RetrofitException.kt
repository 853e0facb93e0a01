package com.dordavel.channel.plugin.android.network

import retrofit2.HttpException

/**
 * A failed request: the server's HTTP status (statusCode, and httpStatus when it is one the SDK
 * names), or no status when the server was not reached or its reply could not be read.
 */
class RetrofitException(
    message: String?,
    val statusCode: Int?,
    cause: Throwable?,
) : RuntimeException(message, cause) {

    /**
     * This is null both with no status and with a status HttpStatus doesn't list, e.g. 418.
     */
    val httpStatus: HttpStatus?
        get() = statusCode?.let { HttpStatus.fromCode(it) }

    /**
     * It matches any 5xx, including codes HttpStatus doesn't name, e.g. 507.
     */
    fun is5xxServerError(): Boolean = statusCode != null && statusCode in 500..599

    companion object {
        /**
         * An existing RetrofitException passes through unchanged. An HTTP error's message is the
         * code followed by the request URL.
         */
        @JvmStatic
        fun from(throwable: Throwable): RetrofitException = when (throwable) {
            is RetrofitException -> throwable
            is HttpException -> RetrofitException(
                "${throwable.code()} ${throwable.response()?.raw()?.request?.url}",
                throwable.code(),
                throwable,
            )
            else -> RetrofitException(throwable.message, null, throwable)
        }
    }
}
