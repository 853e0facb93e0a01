/*
 * Keeps a local cache of user chats, sessions, messages, managers and bots, fed by REST responses
 * and socket events through the handle methods. Every handler except reset rebuilds the whole chat
 * list and passes it to onItemsChange. The list is built from sessions, so a chat appears only
 * when both its session and its user chat are cached. Avatars and names come from the local maps
 * first and fall back to the global manager, bot and channel stores.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

/**
 * onItemsChange is called synchronously from every handler, each time with a freshly sorted full
 * list.
 */
internal class ChatMessageItemsProducer(
    private val onItemsChange: (List<ChatMessageContentItem>) -> Unit,
) {

    // local cache

    private val userChats = hashMapOf<String, UserChat>()
    /**
     * Sessions are keyed by a wrapped chat id so they cannot be looked up with the raw ids used by
     * the other maps.
     */
    private val sessions = hashMapOf<UserChatIdKey, Session>()
    private val messages = hashMapOf<String, Message>()
    private val managers = hashMapOf<String, Manager>()
    private val bots = hashMapOf<String, Bot>()

    // additional information

    private var defaultBotId: String? = null
    private var channel: Channel? = null
    /**
     * Holds the last front message found for each chat, so a chat keeps its preview when its
     * current front message is not in the messages map; only reset clears it.
     */
    private val cachedFrontMessages = hashMapOf<UserChatIdKey, Message>()

    // public

    fun handleResponse(
        userChats: List<UserChat>,
        sessions: List<Session>,
        messages: List<Message>,
        managers: List<Manager>,
        bots: List<Bot>,
    ) {
        // Only this handler also pushes managers and bots into the global stores, which
        // resolveItems uses as a fallback.
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)
        this.userChats.putAll(userChats.map { it.id to it })
        this.sessions.putAll(sessions.map { UserChatIdKey(it.chatId) to it })
        this.messages.putAll(messages.map { it.id to it })
        this.managers.putAll(managers.map { it.id to it })
        this.bots.putAll(bots.map { it.id to it })
        resolveItems()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        resolveItems()
    }

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        resolveItems()
    }

    fun handleMessage(message: Message) {
        messages[message.id] = message
        resolveItems()
    }

    fun handleDefaultBotId(defaultBotId: String?) {
        this.defaultBotId = defaultBotId
        resolveItems()
    }

    fun handleChannel(channel: Channel) {
        this.channel = channel
        resolveItems()
    }

    /**
     * A null session removes the chat from the emitted list, because resolveItems only walks
     * sessions.
     */
    fun handleSession(chatId: String, session: Session?) {
        val key = UserChatIdKey(chatId)
        if (session != null) {
            sessions[key] = session
        } else {
            sessions.remove(key)
        }
        resolveItems()
    }

    fun handleUserChatSocketData(
        userChat: UserChat,
        message: Message?,
        manager: Manager?,
        bot: Bot?,
    ) {
        userChats[userChat.id] = userChat
        message?.let { messages[it.id] = it }
        manager?.let { managers[it.id] = it }
        bot?.let { bots[it.id] = it }
        resolveItems()
    }

    /**
     * Cached messages and the remembered front message are kept; the chat drops out because its
     * session is gone.
     */
    fun handleUserChatDelete(chatId: String) {
        userChats.remove(chatId)
        sessions.remove(UserChatIdKey(chatId))
        resolveItems()
    }

    fun handleUserSocketData(
        userChat: UserChat,
        session: Session?,
        message: Message?,
        manager: Manager?,
        bot: Bot?,
    ) {
        userChats[userChat.id] = userChat
        session?.let { sessions[UserChatIdKey(it.chatId)] = it }
        message?.let { messages[it.id] = it }
        manager?.let { managers[it.id] = it }
        bot?.let { bots[it.id] = it }
        resolveItems()
    }

    /**
     * Emits nothing and keeps defaultBotId, so the next handler call produces the first list built
     * from the cleared state.
     */
    fun reset() {
        userChats.clear()
        sessions.clear()
        messages.clear()
        managers.clear()
        bots.clear()
        channel = null
        cachedFrontMessages.clear()
    }

    // private utils

    private fun resolveItems() {
        // Produces one item per session, skipping any session whose user chat is not cached.
        sessions.values.mapNotNull { session ->
            val userChatIdKey = UserChatIdKey(session.chatId)
            val userChat = userChats[session.chatId] ?: return@mapNotNull null
            val manager = userChat.assigneeId?.let { assigneeId ->
                managers[assigneeId] ?: ManagerStore.get().managers.get(assigneeId)
            }

            // falls back to the last known front message when the current one is not loaded
            val frontMessage = messages[userChat.frontMessageId]
                ?.also {
                    cachedFrontMessages[userChatIdKey] = it
                } ?: cachedFrontMessages[userChatIdKey]
            val frontMessageBot = frontMessage.takeIf { it?.personType == "bot" }
                ?.let {
                    bots[it.personId.orEmpty()]
                        ?: BotStore.get().bots.get(it.personId)
                }
            val defaultBot = defaultBotId?.let {
                bots[it]
                    ?: BotStore.get().bots.get(it)
            }
            val channel = channel ?: ChannelStore.get().channelState.get()

            val profile = when {
                // A manager with displayAsChannel true is shown as the channel when one is known;
                // otherwise the first non-null of manager, front-message bot, default bot and
                // channel wins. For example, with no assignee, a front message of personType
                // "user" and a cached default bot, the default bot is shown.
                manager == null || manager.displayAsChannel != true || channel == null -> {
                    manager ?: frontMessageBot ?: defaultBot ?: channel
                }
                else -> channel
            }

            // Alert takes precedence over unread: alert 2 with unread 5 gives Alert(2).
            val badge = when {
                session.alert > 0 -> BadgeItem.Alert(session.alert)
                session.unread > 0 -> BadgeItem.Unread(session.unread)
                else -> null
            }
            // A missing updatedAt becomes 0, so such chats sort last; isAi is true only when the
            // chosen profile is a Bot.
            ChatMessageContentItem(
                avatarUrl = profile?.avatarUrl,
                name = profile?.name,
                updatedAt = userChat.updatedAt.orElse(0L),
                isAi = (profile as? Bot)?.isAi() == true,
                badgeItem = badge,
                userChat = userChat,
                message = frontMessage,
            )
        }.sortedByDescending { it.updatedAt }
            .let(onItemsChange)
    }

    @JvmInline
    private value class UserChatIdKey(val id: String)
}
