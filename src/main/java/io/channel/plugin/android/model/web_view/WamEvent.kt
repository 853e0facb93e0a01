/*
 * Models events passed to and from a web view, each pairing an id, a fixed type string and its own
 * attribute payload; a `when` over this sealed interface covers exactly Close, AuthTokenUpdated
 * and Command.
 */
package io.channel.plugin.android.model.web_view

import com.google.gson.annotations.SerializedName

sealed interface WamEvent {
    val wamId: String?
    val type: String
    val attributes: Any

    data class Close(
        override val wamId: String,
        override val attributes: Attributes,
    ): WamEvent {

        /**
         * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
         * ignore it.
         */
        override val type: String = "close"

        data class Attributes(
            val wamEvent: Command?,
        )
    }

    data class AuthTokenUpdated(
        override val wamId: String,
        override val attributes: Attributes,
    ): WamEvent {

        override val type: String = "onAuthTokenUpdated"

        data class Attributes(
            @SerializedName("access_token")
            val accessToken: String,
            @SerializedName("expires_at")
            val expiresAt: Long,
            @SerializedName("refresh_token")
            val refreshToken: String,
            @SerializedName("refresh_token_expires_at")
            val refreshTokenExpiresAt: Long,
        )
    }

    data class Command(
        override val wamId: String,
        override val attributes: Attributes,
    ): WamEvent {

        override val type: String = "command"

        data class Attributes(
            val appId: String,
            val name: String,
            val params: Map<String, String>?,
        )
    }
}
