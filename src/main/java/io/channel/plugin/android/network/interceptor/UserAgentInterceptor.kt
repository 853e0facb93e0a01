/*
 * Stamps every request with three headers: an SDK tag, a host-app tag built from the app's package
 * name and version name, and the system http.agent value as User-Agent. Using header replaces any
 * value the caller set for these names.
 */
package io.channel.plugin.android.network.interceptor

import com.dordavel.channel.plugin.android.ChannelIO
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor : Interceptor {

    /**
     * Cached after the first build, so the package lookup runs once per interceptor instance.
     */
    private var hostAppHeader: String? = null

    private fun getHostAppHeader(): String {
        if (hostAppHeader == null) {
            val context = ChannelIO.getAppContext()
            // With no app context both arguments are null, and the cached header becomes
            // "null/null".
            hostAppHeader = String.format(
                "%s/%s",
                context?.packageName, context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
            )
        }
        return hostAppHeader ?: ""
    }

    private fun getSdkHeader(): String {
        return String.format("android/%s", "11.6.0")
    }

    private fun getUserAgent(): String {
        // Falls back to an empty User-Agent when the property is unset.
        return System.getProperty("http.agent") ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-channel-sdk", getSdkHeader())
            .header("x-host-app", getHostAppHeader())
            .header("User-Agent", getUserAgent())

        return chain.proceed(request.build())
    }
}
