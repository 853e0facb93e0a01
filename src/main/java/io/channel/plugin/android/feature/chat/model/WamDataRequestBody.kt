/*
 * Groups a request body into three parts: a free map of string arguments, agent arguments, and a
 * primitive block that carries chat identifiers together with both tokens.
 */
package io.channel.plugin.android.feature.chat.model

data class WamDataRequestBody(
    val wamArgs: Map<String, String>,
    val agentArgs: AgentArgs,
    val primitive: Primitive,
) {
    data class AgentArgs(
        val wamId: String,
        val language: String,
        val appearance: String,
    )
    /**
     * Holds the access and refresh tokens next to the ids, so any copy or log of an instance also
     * exposes the credentials.
     */
    data class Primitive(
        val wamName: String,
        val channelId: String,
        val chatType: String,
        val chatId: String,
        val appId: String,
        val accessToken: String,
        val refreshToken: String,
    )
}
