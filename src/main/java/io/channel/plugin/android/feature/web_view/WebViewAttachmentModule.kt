/*
 * Connects a WebView file-chooser request to the system content picker and back. getIntentChooser
 * keeps the WebView's callback and builds an ACTION_GET_CONTENT intent limited to the page's
 * accept types. A handleResult overload later sends the picked Uri, or null, to that callback and
 * then clears it. Only one callback is held at a time, so getIntentChooser must run before
 * handleResult.
 */
package io.channel.plugin.android.feature.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import io.channel.plugin.android.extension.orElse

class WebViewAttachmentModule {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun getMimeTypesFromAcceptTypes(acceptTypes: Array<String>): Array<String> {
        return acceptTypes
            .mapNotNull {
                if (it.startsWith(".")) {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.substring(1))
                } else {
                    it
                }
            }
            .filter { it.isNotBlank() }
            .takeIf { it.isNotEmpty() }
            .orElse(listOf("*/*"))
            .toTypedArray()
    }

    fun getIntentChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        acceptTypes: Array<String>,
    ): Intent {
        // Double check that we don't have any existing callbacks
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The filter comes from EXTRA_MIME_TYPES; the wildcard type only lets the picker open.
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                getMimeTypesFromAcceptTypes(acceptTypes)
            )
        }

        return contentSelectionIntent
    }

    fun handleResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        val result = data?.data

        // This overload accepts only request code 4000, and it reads only the single Uri in data.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK && result != null) {
            filePathCallback?.onReceiveValue(arrayOf(result))
        } else {
            filePathCallback?.onReceiveValue(null)
        }

        // Clearing it means a later result cannot answer the same callback a second time.
        this.filePathCallback = null
    }

    fun handleResult(
        resultCode: Int,
        data: Intent?,
    ) {
        val result = data?.data

        if (resultCode == Activity.RESULT_OK && result != null) {
            filePathCallback?.onReceiveValue(arrayOf(result))
        } else {
            filePathCallback?.onReceiveValue(null)
        }

        this.filePathCallback = null
    }
}
