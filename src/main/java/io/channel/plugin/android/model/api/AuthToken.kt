/*
 * Holds an auth token pair as Gson reads it from snake_case JSON keys, and rebuilds one from a
 * stored AuthTokenEntity.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.store.model.AuthTokenEntity

data class AuthToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_at")
    val expiresAt: Long,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("refresh_token_expires_at")
    val refreshTokenExpiresAt: Long,
    val scope: List<String>
) {
    companion object {
        /**
         * Copies the stored fields one to one; the entity has no scope list, so scope becomes a
         * two-item list of its channelId then userId.
         */
        fun fromEntity(authTokenEntity: AuthTokenEntity): AuthToken {
            return AuthToken(
                accessToken = authTokenEntity.accessToken,
                expiresAt = authTokenEntity.accessTokenExpiresAt,
                refreshToken = authTokenEntity.refreshToken,
                refreshTokenExpiresAt = authTokenEntity.refreshTokenExpiresAt,
                listOf(authTokenEntity.channelId, authTokenEntity.userId)
            )
        }
    }
}
