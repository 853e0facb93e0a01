package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.model.bundle.HomeBundle
import com.dordavel.channel.plugin.android.model.repo.BootRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo
import com.dordavel.channel.plugin.android.model.repo.MessageRepo
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo
import com.dordavel.channel.plugin.android.model.repo.ReadAllRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.network.RestApi
import com.dordavel.channel.plugin.android.network.RestRequest
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ParseUtils
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.network.interceptor.LanguageInterceptor
import io.channel.plugin.android.network.interceptor.RetrofitInterceptor
import io.channel.plugin.android.network.interceptor.ServerTimeInterceptor
import io.channel.plugin.android.network.interceptor.UserAgentInterceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The SDK's calls to the messaging server. Each returns a RestRequest, which the caller sets up
 * and starts. The server is the api_endpoint string, or the URL in the system property
 * channel.api_endpoint where one is set (tests and the launcher point it at the local stand-in).
 */
object Api {

    /**
     * System property key; when set, it wins over the api_endpoint string resource.
     */
    const val ENDPOINT_PROPERTY = "channel.api_endpoint"

    /**
     * Built once, on first use, and shared by every Retrofit instance; the interceptors run in the
     * order they are added.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(LanguageInterceptor())
            .addInterceptor(RetrofitInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(ServerTimeInterceptor())
            .build()
    }

    /**
     * The endpoint is paired with the RestApi built for it, so a changed endpoint gets a fresh
     * one.
     */
    private var api: Pair<String, RestApi>? = null

    /**
     * One counter per action type, shared by every request of that type.
     */
    private val running = ConcurrentHashMap<ActionType, AtomicInteger>()

    /** The server's base URL, ending in a slash. */
    @JvmStatic
    fun getEndpoint(): String = System.getProperty(ENDPOINT_PROPERTY)
        ?: ChannelIO.getAppContext()?.getString(R.string.api_endpoint)
        ?: throw IllegalStateException("ChannelIO is not initialized")

    /**
     * Synchronized so two threads don't build and store separate RestApi instances for one
     * endpoint.
     */
    @JvmStatic
    @Synchronized
    fun getApi(): RestApi {
        // Read on every call, so setting the property later switches servers at the next request
        // built.
        val endpoint = getEndpoint()
        // Retrofit's baseUrl throws if the URL does not end in a slash.
        return api?.takeIf { it.first == endpoint }?.second
            ?: Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RestApi::class.java)
                .also { api = endpoint to it }
    }

    /** Whether a request of this type is on its way. */
    @JvmStatic
    fun isRunning(actionType: ActionType): Boolean = (running[actionType]?.get() ?: 0) > 0

    /**
     * Without an actionType the request is not counted, and isRunning never sees it.
     */
    private fun <T> request(
        observable: Observable<T>,
        actionType: ActionType? = null,
        onResult: (T) -> Unit = {},
    ): RestRequest<T> {
        // getOrPut keeps one counter per type. For example, two chat loads started and one
        // finished leave 1, so isRunning stays true.
        val counter = actionType?.let { running.getOrPut(it) { AtomicInteger() } }
        return RestRequest(
            observable,
            onStart = { counter?.incrementAndGet() },
            onFinish = { counter?.decrementAndGet() },
            onResult = onResult,
        )
    }

    /**
     * memberId is sent only when it is non-null; otherwise the map is empty.
     */
    @JvmStatic
    fun boot(pluginKey: String, memberId: String?): RestRequest<BootRepo> =
        request(getApi().boot(pluginKey, buildMap { memberId?.let { put("memberId", it) } }))

    /** Chats newest first; since is the cursor of the page to fetch (null: the first page). */
    @JvmStatic
    fun getUserChats(sort: String, since: String?, limit: Int): RestRequest<UserChatsRepo> = request(
        getApi().getUserChats(sort, since, limit),
        if (since == null) ActionType.REQUEST_USER_CHATS else ActionType.REQUEST_USER_CHATS_CONTINUOUS,
    )

    @JvmStatic
    fun getUserChat(chatId: String): RestRequest<UserChatRepo> = request(getApi().getUserChat(chatId))

    @JvmStatic
    fun createUserChat(): RestRequest<UserChatRepo> = request(getApi().createUserChat())

    @JvmStatic
    fun leaveUserChat(chatId: String): RestRequest<Void?> = request(getApi().leaveUserChat(chatId))

    /** Reads every chat: the user's counts and the sessions come back cleared. */
    @JvmStatic
    fun readAll(): RestRequest<ReadAllRepo> = request(getApi().readAll(), onResult = ::publishRead)

    /** Reads one chat. */
    @JvmStatic
    fun read(chatId: String): RestRequest<ReadAllRepo> = request(getApi().read(chatId), onResult = ::publishRead)

    /**
     * A null user leaves the stored user as it is; each returned session is announced as not
     * removed.
     */
    private fun publishRead(repo: ReadAllRepo) {
        repo.user?.let { UserStore.get().user.set(it) }
        UserChatStore.get().sessions.add(repo.sessions)
        repo.sessions?.forEach { RxBus.send(ChatSessionBus(session = it, removed = false)) }
    }

    /** One page of a chat's messages, newest page first; since is the cursor of an older page. */
    @JvmStatic
    fun getMessages(chatId: String, since: String?, limit: Int): RestRequest<MessagesRepo> =
        request(getApi().getMessages(chatId, since, limit))

    /**
     * A new requestId is made for each request built, so two calls send two distinct ids.
     */
    @JvmStatic
    fun sendMessage(chatId: String, text: String): RestRequest<MessageRepo> = request(
        getApi().sendMessage(chatId, mapOf("requestId" to UUID.randomUUID().toString(), "plainText" to text)),
        onResult = { repo -> repo.message?.let { RxBus.send(it) } },
    )

    /** Sends a file as a message of the chat: its name, its content type and its bytes, in one upload. */
    @JvmStatic
    fun sendFile(chatId: String, name: String, type: String, bytes: ByteArray): RestRequest<MessageRepo> = request(
        getApi().sendFile(
            chatId,
            MultipartBody.Part.createFormData("requestId", UUID.randomUUID().toString()),
            MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type.toMediaTypeOrNull())),
        ),
        onResult = { repo -> repo.message?.let { RxBus.send(it) } },
    )

    /** Changes one field of the user (a profile value, or a setting such as unsubscribeEmail). */
    @JvmStatic
    fun updateUser(field: String, value: Any?): RestRequest<UserRepo> = request(
        getApi().updateUser(mapOf(field to value)),
        onResult = { repo -> repo.user?.let { UserStore.get().user.set(it) } },
    )

    /** Changes several fields of the user at once (the follow-up contact). */
    @JvmStatic
    fun updateUser(fields: Map<String, Any?>): RestRequest<UserRepo> = request(
        getApi().updateUser(fields),
        onResult = { repo -> repo.user?.let { UserStore.get().user.set(it) } },
    )

    /**
     * What the lounge home shows: the lounge, the user's chats and the main chat, fetched
     * together.
     */
    @JvmStatic
    internal fun getHome(channelId: String, page: String, mainChatId: String?): RestRequest<HomeBundle> {
        // One RestApi serves all three calls, so they all go to the same endpoint.
        val api = getApi()
        // The map widens the type to nullable so it matches Observable.just(null) when there is no
        // main chat.
        val mainChat = mainChatId?.let { id -> api.getUserChat(id).map<UserChatRepo?> { it } }
            ?: Observable.just(null)
        // zip emits once all three have answered; if any one fails, the whole home request fails.
        // The chat list is always the first 50, newest first. No action type is given, so
        // isRunning ignores this request.
        return request(
            Observable.zip(
                api.getLounge(channelId, page),
                api.getUserChats("DESC", null, 50),
                mainChat,
            ) { lounge, userChats, userChat -> HomeBundle.newInstance(lounge, userChats, userChat) },
        )
    }

    @JvmStatic
    fun getLoungeMedia(channelId: String, types: List<String>): RestRequest<LoungeMediaRepo> =
        request(getApi().getLoungeMedia(channelId, types))

    @JvmStatic
    fun getMessengerConnect(name: String): RestRequest<MessengerConnectRepo> =
        request(getApi().getMessengerConnect(name))
}
