/*
 * Represents one stored token pair for a channel, user and client, built from an API AuthToken by
 * reading the channel and user ids out of its scope strings. Identity is the three ids joined by
 * hyphens, but equality and hashing cover all seven fields. So two entries with the same id and
 * different tokens are unequal. Expiry checks compare the current timestamp against the stored
 * expiry values.
 */
package io.channel.plugin.android.store.model

import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.util.TimeUtils

/**
 * id: channelId-userId-clientId
 */
data class AuthTokenEntity(
    val channelId: String,
    val userId: String,
    val clientId: String,
    val accessToken: String,
    val accessTokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long
) : Entity {

    override val id: String
        get() = "$channelId-$userId-$clientId"

    companion object {
        /**
         * Returns the second hyphen-separated part, or an empty string when there is none. For
         * example, "a-b-c" gives "b" and "a" gives "".
         */
        private fun getMetaInScope(text: String): String {
            val splitText = text.split("-")
            return if (1 in 0..splitText.lastIndex) {
                splitText[1]
            } else {
                ""
            }
        }

        fun of(authToken: AuthToken, clientId: String): AuthTokenEntity {
            val scope = authToken.scope
            // Takes the first scope entry containing the word. A missing entry becomes an empty
            // string and so yields an empty id.
            val channelText = scope.find { it.contains("channel") }
            val channelId = getMetaInScope(channelText.orEmpty())
            val userText = scope.find { it.contains("user") }
            val guestId = getMetaInScope(userText.orEmpty())

            return AuthTokenEntity(
                channelId = channelId,
                userId = guestId,
                clientId = clientId,
                accessToken = authToken.accessToken,
                accessTokenExpiresAt = authToken.expiresAt,
                refreshToken = authToken.refreshToken,
                refreshTokenExpiresAt = authToken.refreshTokenExpiresAt
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthTokenEntity) return false

        if (channelId != other.channelId) return false
        if (userId != other.userId) return false
        if (clientId != other.clientId) return false
        if (accessToken != other.accessToken) return false
        if (accessTokenExpiresAt != other.accessTokenExpiresAt) return false
        if (refreshToken != other.refreshToken) return false
        if (refreshTokenExpiresAt != other.refreshTokenExpiresAt) return false

        return true
    }

    /**
     * Combines the same seven fields that equals compares, multiplying by 31 at each step, so
     * equal entities hash alike.
     */
    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + accessTokenExpiresAt.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + refreshTokenExpiresAt.hashCode()
        return result
    }

    /**
     * The comparison is strictly greater, so a token still counts as valid at exactly its expiry
     * time. The stored value must use the same unit as TimeUtils.getCurrentTimestamp.
     */
    fun isAccessTokenExpired(): Boolean {
        return TimeUtils.getCurrentTimestamp() > accessTokenExpiresAt
    }

    fun isRefreshTokenExpired(): Boolean {
        return TimeUtils.getCurrentTimestamp() > refreshTokenExpiresAt
    }
}
