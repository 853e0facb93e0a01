package io.channel.plugin.android.socket

import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.store.GlobalStore
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The SDK's socket to the messaging server: a WebSocket at the API endpoint's `socket` path, opened
 * with the session token on the first signal and opened again after it fails or closes.
 */
class SocketManager private constructor() {

    companion object {
        private val instance by lazy { SocketManager() }

        @JvmStatic
        fun get(): SocketManager = instance
    }

    private val client = OkHttpClient()

    private var socket: Pair<String, WebSocket>? = null

    /** Sends the user's typing signal of a chat; without a session there is no socket and it is dropped. */
    fun typing(typing: Typing) {
        val signal = JsonObject().apply {
            addProperty("type", "typing")
            addProperty("chatId", typing.chatId)
            addProperty("action", typing.action)
        }
        connect()?.send(signal.toString())
    }

    @Synchronized
    private fun connect(): WebSocket? {
        val jwt = GlobalStore.get().jwt.get() ?: return null
        val url = Api.getEndpoint() + "socket"
        socket?.takeIf { it.first == url }?.let { return it.second }
        socket?.second?.close(1000, null)
        val request = Request.Builder().url(url).header("x-session", jwt).build()
        return client.newWebSocket(request, object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) = forget(webSocket)
        }).also { socket = url to it }
    }

    @Synchronized
    private fun forget(webSocket: WebSocket) {
        if (socket?.second === webSocket) socket = null
    }
}
