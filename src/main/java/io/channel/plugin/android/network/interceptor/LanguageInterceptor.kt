/*
 * Adds an Accept-Language header to outgoing requests, using the language held in SettingsStore
 * and read fresh on each request.
 */
package io.channel.plugin.android.network.interceptor

import com.dordavel.channel.plugin.android.store.SettingsStore
import okhttp3.Interceptor
import okhttp3.Response

internal class LanguageInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var builder = request.newBuilder()

        // A header the caller already set is kept; the stored language is used only when none
        // exists.
        if (request.header("Accept-Language") == null) {
            builder = builder.header("Accept-Language", SettingsStore.get().language.get().toString())
        }

        return chain.proceed(builder.build())
    }
}
