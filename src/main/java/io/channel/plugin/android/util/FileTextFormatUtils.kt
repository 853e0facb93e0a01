/*
 * Builds localized alt text for attached files: a string key is chosen from whether there is
 * exactly one file and whether all files are videos or images, and plural texts get the file count
 * filled in.
 */
package io.channel.plugin.android.util

import android.content.Context

import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.ResUtils

internal object FileTextFormatUtils {

    fun formatPlainTextMessage(context: Context, files: List<File>): String {
        // An empty list passes both checks, so it takes the videos key with a count of 0.
        val isVideo = files.all { it.isVideo() }
        val isImage = files.all { it.isImage() }
        val isSingle = files.size == 1

        val format = ResUtils.getString(
            context,
            when {
                isSingle && isVideo -> "ch.popup.alt_text.video"
                isSingle && isImage -> "ch.popup.alt_text.image"
                isSingle -> "ch.popup.alt_text.file"
                isVideo -> "ch.popup.alt_text.videos"
                isImage -> "ch.popup.alt_text.images"
                else -> "ch.popup.alt_text.files"
            }
        )

        return if (isSingle) format else String.format(format, files.size)
    }
}
