/*
 * Attaches the JWT held in GlobalStore as the x-session header on every outgoing request.
 */
package io.channel.plugin.android.network.interceptor

import com.dordavel.channel.plugin.android.store.GlobalStore
import okhttp3.Interceptor
import okhttp3.Response

internal class RetrofitInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // When no JWT is stored, the request goes out without x-session.
        GlobalStore.get().jwt.get()?.let {
            builder.header("x-session", it)
        }

        return chain.proceed(builder.build())
    }
}
