/*
 * Drives the lounge home screen: init shows loading and routes socket and bus events into a
 * ChatMessageItemsProducer, whose item lists come back through handleItems to be filtered and sent
 * to the view. fetchLoungeData resets that producer, requests the home payload for the current
 * channel, feeds it in and starts one media request per media type returned. The remaining calls
 * leave a chat, fetch a messenger connect URI and mark all chats read, each bound to this
 * presenter.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class HomeScreenPresenter(
    val view: HomeScreenContract.View,
    shouldSetupExtraItems: Boolean
) : BasePresenter(), HomeScreenContract.Presenter {

    /**
     * Each list the producer emits is passed to handleItems.
     */
    private val producer = ChatMessageItemsProducer { items ->
        handleItems(items)
    }

    /**
     * Id of the user's main chat, read in init and replaced by each UserSocketData event;
     * handleItems uses it to separate the main chat from the rest.
     */
    private var mainChatId: String? = null

    /**
     * Bound to this presenter as soon as it is built, and told by handleItems whether a main chat
     * is currently shown.
     */
    private val appMessengerBinder = AppMessengerBinder(shouldSetupExtraItems) { contacts ->
        view.onContactsChange(contacts)
    }.also { it.bind(this) }

    override fun init() {
        view.onHomeStateChange(LoadingState)

        LoungeSelector.bindFetchEvent {
            fetchLoungeData()
        }.bind(this)

        Binder1(BotStore.get().defaultBotId).bind { id ->
            producer.handleDefaultBotId(id)
        }.bind(this, BindAction.BIND_BOT)

        mainChatId = UserStore.get().user.get()?.mainChatId

        RxBus.bind({ event ->
            when (event) {
                is UserChatSocketData -> producer.handleUserChatSocketData(
                    userChat = event.userChat,
                    message = event.message,
                    manager = event.manager,
                    bot = event.bot
                )
                is ChatSessionBus -> {
                    if (event.removed) {
                        producer.handleSession(
                            chatId = event.session.chatId,
                            session = null
                        )
                    } else {
                        producer.handleSession(
                            chatId = event.session.chatId,
                            session = event.session
                        )
                    }
                }
                is Message -> producer.handleMessage(event)
                is Manager -> producer.handleManager(event)
                is Bot -> producer.handleBot(event)
                is Channel -> producer.handleChannel(event)
                is UserSocketData -> {
                    // The main chat id is updated before the producer sees the user chat, so
                    // handleItems picks the main chat by the new id from this event on.
                    mainChatId = event.user.mainChatId

                    event.userChat?.let { userChat ->
                        producer.handleUserSocketData(
                            userChat = userChat,
                            session = event.session,
                            message = event.message,
                            manager = event.manager,
                            bot = event.bot
                        )
                    }
                }
                else -> {
                }
            }
        }, this)
    }

    private fun handleItems(rawItems: List<ChatMessageContentItem>) {
        // Items count only if updated within 30 days, inclusive: with now at day 40, an item
        // updated on day 15 (25 days old) stays and one from day 5 (35 days old) is dropped.
        val now = TimeUtils.getCurrentTime().toDuration(DurationUnit.MILLISECONDS)
        val threshold = 30.toDuration(DurationUnit.DAYS)

        val filtered = rawItems.filter { item ->
            val updatedAt = item.updatedAt.toDuration(DurationUnit.MILLISECONDS)
            (now - updatedAt) <= threshold
        }

        // 메인 채팅
        val mainChatItem = filtered.firstOrNull { item ->
            item.chatId == mainChatId
        }

        // 메인 채팅을 제외하고 뱃지가 있는 채팅만, 최대 4개
        val chatItems = filtered
            .filter { item ->
                item.badgeItem != null && item.chatId != mainChatId
            }
            .take(4)

        // The main chat is looked up among the filtered items, so one older than 30 days counts as
        // absent here.
        val hasMainChat = mainChatItem != null
        appMessengerBinder.setHasMainChat(hasMainChat)

        view.onChatsChange(mainChatItem, chatItems)
    }

    override fun fetchLoungeData() {
        val channel = ChannelStore.get().channelState.get()
        // The main chat id for the request is read fresh from UserStore, not from the field kept
        // by the bus handler.
        val mainChatId = UserStore.get().user.get()?.mainChatId

        // Releases whatever is bound under GET_LOUNGE_MEDIA, the key every media request below
        // uses, before the home data is fetched again.
        unbind(BindAction.GET_LOUNGE_MEDIA)

        producer.reset()
        view.scrollToTop()

        channel?.let {
            view.onHomeStateChange(LoadingState)

            Api.getHome(
                it.id,
                view.getPage(),
                mainChatId
            ).onError {
                view.onHomeStateChange(ErrorState(it))
            }.call { response ->
                producer.handleResponse(
                    userChats = response.userChats,
                    sessions = response.sessions,
                    messages = response.messages,
                    managers = response.managers,
                    bots = response.bots
                )

                // Each media type in the response starts its own request; only known types do
                // anything, see fetchLoungeMediaData.
                response.loungeMediaTypes.forEach { type ->
                    fetchLoungeMediaData(type)
                }

                // Idle is set after the media requests have been started, not after they finish;
                // media progress is reported separately through onLoungeMediaStateChange.
                view.onHomeStateChange(IdleState(Unit))
            }.bind(this, BindAction.FETCH_LOUNGE)
        } ?: run {
            // With no channel loaded nothing is requested and the view gets an error state
            // straight away.
            view.onHomeStateChange(ErrorState(NullPointerException()))
        }
    }

    override fun fetchLoungeMediaData(type: String) {
        val channel = ChannelStore.get().channelState.get()
        channel?.let {
            // Only the instagram type is fetched; any other type leaves the media state untouched.
            when (type) {
                "instagram" -> {
                    view.onLoungeMediaStateChange(LoadingState)

                    Api.getLoungeMedia(
                        it.id,
                        listOf(type)
                    ).onError {
                        view.onLoungeMediaStateChange(ErrorState(it))
                    }.call { response ->
                        view.onLoungeMediaStateChange(IdleState(response.loungeMedia))
                    }.bind(this, BindAction.GET_LOUNGE_MEDIA)
                }
                else -> { }
            }
        }
    }

    override fun fetchConnect(appMessengerName: String) {
        Api.getMessengerConnect(appMessengerName).call { response ->
            response.uri?.let {
                view.onConnectFetch(it)
            }
        }.bind(this)
    }

    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(chatId).callWithoutResult {
            // The chat is removed from the producer inside the call's result callback, not before
            // the request.
            producer.handleUserChatDelete(chatId)
        }.bind(this)
    }

    override fun readAll() {
        // A second readAll while one is still running under READ_CHATS is ignored; onComplete
        // turns the view's reading indicator off.
        if ( isRunning(BindAction.READ_CHATS) == false ) {
            view.onReadingChange(true)
            Api
                .readAll()
                .onComplete { view.onReadingChange(false) }
                .call()
                .bind(this, BindAction.READ_CHATS)
        }
    }
}
