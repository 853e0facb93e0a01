/*
 * Turns chat commands, web actions and events from Wams into results that it publishes on one
 * shared flow, instead of returning them. A command call goes to the app-store API and follows
 * chained commands until a Wam or Web action comes back. A Web action is emitted as its URL. A Wam
 * action first needs an access token for its channel, user and client, then is packed with
 * language, appearance and token data. Tokens are reused from the token store, refreshed when only
 * the access token has expired, or newly requested with the session JWT. Every failure other than
 * cancellation is emitted as a Fail.Error result rather than thrown.
 */
package io.channel.plugin.android.feature.chat.usecase

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.CommandActionResult
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The only state is the result flow. Each public method either emits its result, emits one error
 * and returns early, or (for token updates) only writes to the token store.
 */
internal class ActionHandler(
    private val appearanceProvider: AppearanceProvider,
) {
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and the value is dropped when nobody is collecting, so results sent before a
     * collector subscribes are lost.
     */
    private val _actionHandledSharedFlow = MutableSharedFlow<ActionHandledResult>()
    val actionHandledSharedFlow: SharedFlow<ActionHandledResult> =
        _actionHandledSharedFlow.asSharedFlow()

    /**
     * Needs no network call or token: the action's URL is passed on with the given cause.
     */
    suspend fun handleWebAction(
        web: Action.Web,
        cause: ActionHandledResult.Cause,
    ) {
        _actionHandledSharedFlow.emit(
            ActionHandledResult.Success.Web(
                cause = cause,
                url = web.attributes.url,
            )
        )
    }

    /**
     * Close and Command events may lead to a command call through handleCommandAction, while
     * AuthTokenUpdated only writes to the token store and emits nothing.
     */
    suspend fun handleWamEvent(
        channelId: String,
        userId: String,
        chatId: String,
        clientId: String,
        event: WamEvent,
    ) {
        when (event) {
            is WamEvent.Close -> {
                // Close is emitted before any follow-up command, so collectors see it even when
                // that command then fails and an error result follows.
                _actionHandledSharedFlow.emit(ActionHandledResult.Close(wamId = event.wamId))

                val wamEvent = event.attributes.wamEvent
                // A close without an attached event ends here; otherwise the attached command runs
                // with no parameters and the Wam trigger.
                if (wamEvent != null) {
                    handleCommandAction(
                        channelId = channelId,
                        userId = userId,
                        chatId = chatId,
                        appId = wamEvent.attributes.appId,
                        name = wamEvent.attributes.name,
                        trigger = Trigger.Wam,
                        paramValues = emptyMap(),
                        cause = ActionHandledResult.Cause.WamEvent,
                    )
                }
            }

            is WamEvent.Command -> {
                handleCommandAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    appId = event.attributes.appId,
                    name = event.attributes.name,
                    trigger = Trigger.Wam,
                    paramValues = emptyMap(),
                    cause = ActionHandledResult.Cause.WamEvent,
                )
            }

            is WamEvent.AuthTokenUpdated -> {
                // Stores the tokens the Wam sent, with the channel, user and client ids they
                // belong to, including both expiry times that getOrCreateAuthToken later checks.
                AuthTokenStore.get().authTokens.upsert(
                    AuthTokenEntity(
                        channelId = channelId,
                        userId = userId,
                        clientId = clientId,
                        accessToken = event.attributes.accessToken,
                        accessTokenExpiresAt = event.attributes.expiresAt,
                        refreshToken = event.attributes.refreshToken,
                        refreshTokenExpiresAt = event.attributes.refreshTokenExpiresAt,
                    )
                )
            }
        }
    }

    /**
     * Resolves the command to a final action and passes it to handleWamAction or handleWebAction,
     * which do the emitting; the given cause is carried into whichever result or error comes out.
     */
    suspend fun handleCommandAction(
        channelId: String,
        userId: String,
        chatId: String,
        appId: String,
        name: String,
        trigger: Trigger,
        paramValues: Map<String, ParamDefinition.TypedValue<*>>,
        cause: ActionHandledResult.Cause,
    ) {
        val commandAction = try {
            resolveCommandAction(
                channelId = channelId,
                userId = userId,
                chatId = chatId,
                appId = appId,
                name = name,
                trigger = trigger,
                paramValues = paramValues,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops; otherwise the broad
            // Throwable catch below would turn it into an error result.
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as a network error or an unsupported action type, becomes a
            // single Fail.Error and nothing else is emitted for this command.
            emitError(
                throwable = e,
                cause = cause,
            )
            return
        }

        when (commandAction) {
            is CommandActionResult.Wam -> {
                handleWamAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    wam = commandAction.wamAction,
                    cause = cause,
                )
            }

            is CommandActionResult.Web -> {
                handleWebAction(
                    web = commandAction.webAction,
                    cause = cause,
                )
            }
        }
    }

    suspend fun handleWamAction(
        channelId: String,
        userId: String,
        chatId: String,
        wam: Action.Wam,
        cause: ActionHandledResult.Cause,
    ) {
        val actionResult = try {
            // The token is looked up per client id, so Wams with different client ids use separate
            // tokens even in the same channel and chat.
            val clientId = wam.attributes.clientId
            val authToken = getOrCreateAuthToken(
                userId = userId,
                channelId = channelId,
                clientId = clientId,
            )
            // The same random id is sent both as the result's wamId and inside agentArgs, so a
            // reply can be matched to this request.
            val requestId = UUID.randomUUID().toString()

            // chatType is fixed to userChat, matching the entityType used when the command was
            // called; the language comes from the settings store, while the command call used the
            // user's language as its locale.
            ActionHandledResult.Success.Wam(
                cause = cause,
                clientId = wam.attributes.clientId,
                wamId = requestId,
                wamDataRequestBody = WamDataRequestBody(
                    wamArgs = wam.attributes.wamArgs,
                    agentArgs = WamDataRequestBody.AgentArgs(
                        wamId = requestId,
                        language = SettingsStore.get().language.get().toString(),
                        appearance = appearanceProvider.getAppearance(),
                    ),
                    primitive = WamDataRequestBody.Primitive(
                        wamName = wam.attributes.name,
                        channelId = channelId,
                        chatType = "userChat",
                        chatId = chatId,
                        appId = wam.attributes.appId,
                        accessToken = authToken.accessToken,
                        refreshToken = authToken.refreshToken,
                    ),
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitError(
                throwable = e,
                cause = cause,
            )
            return
        }

        // Emitted only after the whole result was built, so a failed token call gives one error
        // and never a partial success.
        _actionHandledSharedFlow.emit(actionResult)
    }

    /**
     * Sends the chat as context and the parameters as their raw values, with the current user's
     * language as locale or "en" when there is no user or language. Example: command A returns
     * Command B, and B returns a Web action, giving CommandActionResult.Web after two calls.
     */
    @Throws
    private suspend fun resolveCommandAction(
        channelId: String,
        userId: String,
        chatId: String,
        appId: String,
        name: String,
        trigger: Trigger,
        paramValues: Map<String, ParamDefinition.TypedValue<*>> = emptyMap(),
    ): CommandActionResult {
        // Replaced by each chained command so the next call targets it; chatId, trigger and
        // paramValues stay the same for every call in the chain.
        var actualAppId = appId
        var actualName = name
        // A command may resolve to another command; keep calling until a non-command action comes back.
        val callResult = run {
            var result: Action
            while (true) {
                result = ApiService.appStoreApi.awaitCallCommand(
                    pluginKey = channelId,
                    appId = actualAppId,
                    name = actualName,
                    body = CallCommandRequestBody(
                        context = CallCommandRequestBody.Input(
                            entityId = chatId,
                            entityType = "userChat",
                        ),
                        paramValues = paramValues.mapValues { (_, value) -> value.value },
                        trigger = trigger,
                        locale = UserStore.get().user.get()?.language ?: "en",
                    )
                )

                if (result is Action.Command) {
                    actualAppId = result.attributes.appId
                    actualName = result.attributes.name
                } else {
                    break
                }
            }

            result
        }

        // The loop only breaks on a non-command action, so only the Wam and Web cases remain here;
        // any other action type fails the command.
        return when (callResult) {
            is Action.Wam -> {
                CommandActionResult.Wam(callResult)
            }

            is Action.Web -> {
                CommandActionResult.Web(callResult)
            }

            else -> error("Unsupported action type: ${callResult.type}")
        }
    }

    /**
     * Exchanges the stored session JWT for a new token pair scoped to this channel and user;
     * channel c1 and user u1 give the scopes channel-c1 and user-u1.
     */
    private suspend fun createAuthToken(
        channelId: String,
        userId: String,
        clientId: String,
    ): AuthToken {
        return ApiService.frontApi.createAuthToken(
            grantType = "principal",
            clientId = clientId,
            principalType = "x-session",
            principalToken = PrefSupervisor.getJwt(ChannelIO.getAppContext()),
            scope = listOf("channel-${channelId}", "user-${userId}"),
        )
    }

    /**
     * Gets a new pair from the refresh token with the same two scopes; no JWT is sent here.
     */
    private suspend fun createRefreshToken(
        channelId: String,
        userId: String,
        clientId: String,
        refreshToken: String,
    ): AuthToken {
        return ApiService.frontApi.createAuthToken(
            grantType = "refresh_token",
            clientId = clientId,
            refreshToken = refreshToken,
            scope = listOf("channel-${channelId}", "user-${userId}"),
        )
    }

    /**
     * Chooses among three cases in order: no stored entity, a valid access token, then a valid
     * refresh token; if none holds, it falls back to a new pair.
     */
    private suspend fun getOrCreateAuthToken(
        channelId: String,
        userId: String,
        clientId: String,
    ): AuthToken {
        val authTokenEntities = AuthTokenStore.get().authTokens
        // The key joins the three ids with hyphens, so channel c1, user u1 and client x give
        // c1-u1-x.
        val existingEntity = authTokenEntities.get("$channelId-$userId-$clientId")

        return when {
            existingEntity == null -> {
                createAuthToken(
                    channelId = channelId,
                    userId = userId,
                    clientId = clientId,
                )
            }

            // A still-valid access token is reused as it is, without any network call.
            !existingEntity.isAccessTokenExpired() -> AuthToken.fromEntity(existingEntity)

            // The access token has expired but the refresh token is still valid: the new pair from
            // the refresh call is stored for this client id before it is returned.
            !existingEntity.isRefreshTokenExpired() -> {
                createRefreshToken(
                    channelId = channelId,
                    userId = userId,
                    clientId = clientId,
                    refreshToken = existingEntity.refreshToken,
                ).also {
                    authTokenEntities.upsert(
                        entity = AuthTokenEntity.of(
                            authToken = it,
                            clientId = clientId,
                        ),
                    )
                }
            }

            else -> {
                // Both tokens have expired, so the entity is removed before a new pair is
                // requested with the JWT.
                authTokenEntities.remove(existingEntity)

                createAuthToken(
                    channelId = channelId,
                    userId = userId,
                    clientId = clientId,
                )
            }
        }
    }

    /**
     * An exception without a message still produces an error result, with an empty message.
     */
    private suspend fun emitError(
        throwable: Throwable,
        cause: ActionHandledResult.Cause,
    ) {
        _actionHandledSharedFlow.emit(
            value = ActionHandledResult.Fail.Error(
                cause = cause,
                message = throwable.message ?: "",
            )
        )
    }
}
