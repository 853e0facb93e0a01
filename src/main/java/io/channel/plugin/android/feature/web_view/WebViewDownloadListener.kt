/*
 * Passes WebView download requests for http and https addresses to the system DownloadManager. The
 * file is saved in the public Downloads folder under a name guessed from the URL,
 * Content-Disposition and MIME type. The page's cookies and user agent are copied onto the
 * request, and a notification stays visible after the download finishes.
 */
package io.channel.plugin.android.feature.web_view

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil

internal class WebViewDownloadListener(private val context: Context) : DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // DownloadManager takes only http and https addresses; a blob, data or file address is
        // not downloaded.
        if (!URLUtil.isNetworkUrl(url)) return

        val uri = Uri.parse(url)
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)

        val request = DownloadManager.Request(uri).apply {
            // Sending the WebView's cookies lets downloads that need the page's session succeed.
            addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setTitle(fileName)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        // If the download service cannot be obtained, the request is dropped without any error.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        manager?.enqueue(request)
    }
}
