package com.dordavel.channel.plugin.android.manager

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads images from URLs into image views: the picture is fetched off the main thread and set
 * when it arrives, unless the view has been given another URL or cleared meanwhile.
 */
object GlideManager {

    /**
     * Two daemon threads: at most two downloads run at once, the rest wait in the queue, and the
     * threads never keep the process alive.
     */
    private val loader = Executors.newFixedThreadPool(2) { r -> Thread(r, "image-loader").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())
    /**
     * Each view maps to the last URL asked of it; weak keys let dropped views be collected.
     * Guarded by synchronized on the map.
     */
    private val requests = java.util.WeakHashMap<ImageView, String>()

    @JvmStatic
    fun with(context: Context): Request = Request()

    class Request internal constructor() {
        private var url: String? = null
        private var centerCrop = false

        fun load(url: String?): Request = apply { this.url = url }

        fun centerCrop(): Request = apply { centerCrop = true }

        /** This loader shows pictures without a fade-in and keeps no cache: both are no-ops. */
        fun dontAnimate(): Request = this

        fun cacheOrigin(): Request = this

        fun into(view: ImageView) {
            // A null URL clears the view instead of loading.
            val url = url ?: return clear(view)
            if (centerCrop) view.scaleType = ImageView.ScaleType.CENTER_CROP
            // Recorded before the fetch starts, so a later into or clear on the same view
            // supersedes this request.
            synchronized(requests) { requests[view] = url }
            loader.execute {
                // Any failure, or a stream that does not decode, leaves the view as it is.
                val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                    ?: return@execute
                main.post {
                    // Checked again on the main thread: a result whose URL was replaced or cleared
                    // in the meantime is dropped.
                    if (synchronized(requests) { requests[view] } == url) view.setImageBitmap(bitmap)
                }
            }
        }

        fun clear(view: ImageView) {
            synchronized(requests) { requests.remove(view) }
            view.setImageDrawable(null)
        }
    }
}
