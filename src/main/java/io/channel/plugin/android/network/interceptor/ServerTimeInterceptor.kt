/*
 * Passes each request through unchanged and uses the response's Date header to sync server time.
 */
package io.channel.plugin.android.network.interceptor

import com.dordavel.channel.plugin.android.util.TimeUtils
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerTimeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // getDate returns null for a missing or unparseable Date, which skips both syncs;
        // otherwise both TimeUtils classes get epoch milliseconds.
        response.headers.getDate("date")?.time?.run {
            TimeUtils.syncServerTime(this)
            io.channel.plugin.android.util.TimeUtils.syncServerTime(this)
        }

        return response
    }

}
