/*
 * Shows a bottom sheet that loads the WAM controller page in a WebView and relays what the page
 * does back to the caller. onCreate builds the page URL from wamDataRequestBody and wires a
 * JavaScript bridge that forwards each WamEvent with clientId. It also routes navigation so that
 * only same-host links stay inside the sheet. File picking happens in two steps: the chooser
 * request becomes an Intent for onFileChooserShow, and the caller must then pass the result back
 * through handleFileUploadIntent.
 */
package io.channel.plugin.android.feature.app_command

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomsheetWamControllerWebViewBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.draw.Display
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule
import io.channel.plugin.android.feature.web_view.WebViewDownloadListener
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.util.UrlUtils
import java.net.URI

class WamControllerWebViewBottomSheet(
    context: Context,
    private val clientId: String,
    private val wamDataRequestBody: WamDataRequestBody,
    private val onFileChooserShow: (Intent?) -> Unit,
    private val onWamEventReceive: (wamEvent: WamEvent, clientId: String) -> Unit
) : BaseBottomSheetDialog(context) {

    private lateinit var binding: ChDialogBottomsheetWamControllerWebViewBinding
    /**
     * Shared by onShowFileChooser and handleFileUploadIntent, so this one instance serves both
     * halves of a file pick.
     */
    private val webViewAttachmentModule = WebViewAttachmentModule()

    private fun setWamControllerBottomSheetBehavior() {
        behavior.apply {
            // With isFitToContents false, the sheet has a separate half-expanded state.
            isFitToContents = false
        }

        val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                // The height is 90% of the display, truncated, so a 2340 px display gives 2106 px.
                // If the container is not found, the height stays unchanged.
                bottomSheet.layoutParams.height = (Display.getHeight(context) * 0.9).toInt()
                bottomSheet.requestLayout()
            }
        }
    }

    /**
     * Pass here the result of the Intent given to onFileChooserShow, since requestCode and intent
     * go unchanged to webViewAttachmentModule.
     */
    fun handleFileUploadIntent(requestCode: Int, intent: Intent) {
        webViewAttachmentModule.handleResult(requestCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ChDialogBottomsheetWamControllerWebViewBinding.inflate(LayoutInflater.from(context))

        setWamControllerBottomSheetBehavior()

        // Uri.encode escapes the serialized body so it can travel in the wam_data query parameter.
        val wamDataUrl =
            context.getString(R.string.app_store_api_endpoint) +
            "/public/v1/wam-controller/?wam_data=" + Uri.encode(ParseUtils.getCustomGson().toJson(wamDataRequestBody))

        val wamWebView = binding.chWebViewWamControllerWebView
        val settings: WebSettings = wamWebView.settings
        settings.initializeWebViewSetting()
        wamWebView.downloadListener = WebViewDownloadListener(wamWebView.context)
        // The page reaches this bridge as channelMobileWamController.postMessage, and each event
        // is reported with this sheet's clientId.
        wamWebView.addJavascriptInterface(
            ChannelMobileWamControllerBridge { event ->
                onWamEventReceive(event, clientId)
            },
            "channelMobileWamController"
        )

        wamWebView.webViewClient = object : WebViewClient() {
            // The progress bar shows from page start until page finish.
            override fun onPageFinished(view: WebView, url: String) {
                binding.chProgressWamControllerWebView.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.chProgressWamControllerWebView.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true cancels the load, so about:blank never replaces the page.
                if (request.url.toString() == "about:blank") return true

                // Non-network URLs never load in the WebView. Those that UrlUtils.isIntentUrl
                // accepts are parsed into an Intent and started, and all others are dropped.
                if (!URLUtil.isNetworkUrl(request.url.toString())) {
                    if (UrlUtils.isIntentUrl(request.url.toString())) {
                        val intent = Intent.parseUri(request.url.toString(), 0)
                        wamWebView.context.startActivity(intent)
                    }
                    return true
                }

                val currentDomain = URI(wamWebView.url)
                val newlyRequestedDomain = URI(request.url.toString())

                // Links on the current page's host load in place, and any other host is opened
                // outside the sheet through IntentUtils.
                return if (currentDomain.host == newlyRequestedDomain.host) {
                    false
                } else {
                    IntentUtils.setUrl(wamWebView.context, request.url.toString())
                        .startActivity()

                    true
                }
            }
        }

        wamWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                onFileChooserShow(
                    webViewAttachmentModule.getIntentChooser(
                        filePathCallback,
                        fileChooserParams.acceptTypes
                    )
                )
                // Returning true tells the WebView that the request is taken, and filePathCallback
                // stays with webViewAttachmentModule until handleFileUploadIntent delivers a
                // result.
                return true
            }
        }

        wamWebView.loadUrl(wamDataUrl)

        addContentView(binding.root)
    }
}
