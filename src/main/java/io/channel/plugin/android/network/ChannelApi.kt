/*
 * Declares the form-encoded token request that returns an AuthToken.
 */
package io.channel.plugin.android.network

import io.channel.plugin.android.model.api.AuthToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChannelApi {

    @FormUrlEncoded
    @POST("/general/auth/v1/token")
    suspend fun createAuthToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("principal_type") principalType: String? = null,
        @Field("principal_token") principalToken: String? = null,
        @Field("refresh_token") refreshToken: String? = null,
        @Field("scope") scope: List<String>?,
    ): AuthToken
}
