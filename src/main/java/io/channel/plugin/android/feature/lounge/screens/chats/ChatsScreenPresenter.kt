/*
 * Loads the user's chats page by page and keeps the list current from socket and bus events. All
 * of this data goes into a ChatMessageItemsProducer, which calls handleItems to push the items to
 * the adapter and update the load state. init binds the stores and the bus, and each READY socket
 * status triggers a full fetch. The cursor in next is cleared by fetchChats and continued from by
 * fetchNextChats.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class ChatsScreenPresenter(
    private val view: ChatsScreenContract.View,
    private val adapter: ChatsScreenAdapterContract.Model,
) : BasePresenter(), ChatsScreenContract.Presenter {
    /**
     * Paging cursor taken from the last response. It is null before the first page and whenever a
     * response carries none, which stops fetchNextChats.
     */
    private var next: String? = null
    private val producer = ChatMessageItemsProducer(
        onItemsChange = ::handleItems,
    )

    private fun handleItems(list: List<ChatMessageContentItem>) {
        // Read before setItems so that, after the update, the view scrolls to the top only if it
        // was already there. An empty list shows the idle empty state.
        val scrollToTop = view.isScrollOnTop()
        adapter.setItems(list) {
            view.setLoadState(IdleState(list.isEmpty()))
            if (scrollToTop) view.scrollToTop()
        }
    }

    private fun handleResponse(repo: UserChatsRepo) {
        // Stores the cursor for the next page, then hands each part of the response to the
        // producer, passing missing parts as empty lists.
        next = repo.next
        producer.handleResponse(
            userChats = repo.userChats ?: listOf(),
            sessions = repo.sessions ?: listOf(),
            messages = repo.messages ?: listOf(),
            managers = repo.managers ?: listOf(),
            bots = repo.bots ?: listOf(),
        )
    }

    override fun fetchChats() {
        // Starts over by clearing the cursor and the producer state before requesting the newest
        // 50 chats in descending order.
        view.setLoadState(LoadingState)
        next = null
        producer.reset()

        Api.getUserChats("DESC", null, 50)
            .onError { externalError ->
                view.setLoadState(ErrorState(externalError))
            }
            .call { repo ->
                handleResponse(repo)
            }
            .bind(this, BindAction.FETCH_USER_CHATS)
    }

    override fun fetchNextChats() {
        // Skips while a fetch bound under FETCH_USER_CHATS is running, including a full reload,
        // and also when no cursor is stored.
        if (isRunning(BindAction.FETCH_USER_CHATS)) return
        val next = next ?: return

        // Requests the next 50 chats after the stored cursor. The result goes through
        // handleResponse like the first page.
        Api.getUserChats("DESC", next, 50)
            .onError { externalError ->
                view.setLoadState(ErrorState(externalError))
            }
            .call { repo ->
                handleResponse(repo)
            }
            .bind(this, BindAction.FETCH_USER_CHATS)
    }

    override fun init() {
        view.setLoadState(LoadingState)

        // The unread count defaults to 0 when there is no user.
        Binder1(UserStore.get().user)
            .bind { user ->
                view.onUnreadChange(user?.unread orElse 0)
            }
            .bind(this, BindAction.BIND_USER)

        Binder1(BotStore.get().defaultBotId)
            .bind { id ->
                producer.handleDefaultBotId(id)
            }
            .bind(this, BindAction.BIND_BOT)

        // Language is bound only so that its changes re-emit the pair. Each emission with a READY
        // socket reloads the list from the first page.
        Binder2(
            SocketStore.get().socketState,
            SettingsStore.get().language,
        )
            .bind { status, _ ->
                if (status == SocketStatus.READY) {
                    fetchChats()
                }
            }
            .bind(this, BindAction.BIND_SOCKET_STATE)

        // Bus events of the listed types are forwarded to the producer, and any other event is
        // ignored.
        RxBus.bind<Any>({ event ->
            when (event) {
                is UserChatSocketData -> {
                    producer.handleUserChatSocketData(
                        userChat = event.userChat,
                        message = event.message,
                        manager = event.manager,
                        bot = event.bot,
                    )
                }
                is ChatSessionBus -> {
                    // A removed session is passed as null for its chat.
                    if (event.removed) {
                        producer.handleSession(event.session.chatId, null)
                    } else {
                        producer.handleSession(event.session.chatId, event.session)
                    }
                }
                is Message -> {
                    producer.handleMessage(event)
                }
                is Manager -> {
                    producer.handleManager(manager = event)
                }
                is Bot -> {
                    producer.handleBot(bot = event)
                }
                is Channel -> {
                    producer.handleChannel(channel = event)
                }
            }
        }, this, BindAction.BIND_SOCKET)

        // Only the fifth flag of the operation state drives the new chat button
        bindOperationState { _, _, _, _, showNewChatButton, _, _ ->
            view.setNewChatButtonVisibility(showNewChatButton)
        }.bind(this)
    }

    /**
     * The chat is removed from the producer only in the callback of the leave request.
     */
    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(chatId)
            .callWithoutResult { producer.handleUserChatDelete(chatId) }
            .bind(this)
    }

    override fun readAll() {
        // Ignores repeated calls while a read-all request is running. The reading indicator is
        // cleared in onComplete.
        if (isRunning(BindAction.READ_CHATS)) return
        view.onReadingChange(true)
        Api.readAll()
            .onComplete {
                view.onReadingChange(false)
            }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }
}
