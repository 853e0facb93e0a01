/*
 * Maps the numeric statuses the SDK names to constants; RetrofitException.httpStatus reads them
 * through fromCode.
 */
package com.dordavel.channel.plugin.android.network

/** HTTP status codes the SDK tells apart. */
enum class HttpStatus(val code: Int) {
    OK(200),
    CREATED(201),
    NO_CONTENT(204),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
    UNPROCESSABLE_ENTITY(422),
    TOO_MANY_REQUESTS(429),
    INTERNAL_SERVER_ERROR(500),
    BAD_GATEWAY(502),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504),
    ;

    companion object {
        /**
         * A linear search over the entries; any unlisted code, such as 418, gives null.
         */
        @JvmStatic
        fun fromCode(code: Int): HttpStatus? = entries.firstOrNull { it.code == code }
    }
}
