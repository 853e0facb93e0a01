/*
 * Shows a full-screen marketing popup. onShow binds the content, chooses a dark or light close
 * button, installs click routing for the content and reports a view event. Content taps are
 * dispatched by ContentItem type: media acts like a popup tap, volume only records a click, a link
 * records a click and closes the popup, and an action button goes to the host listener. onHide
 * resets the content view.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton

class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * The no-op defaults let the setters be called before or after show, because the routed clicks
     * read these fields only when a click happens.
     */
    private var onPopupClickListener: (String) -> Unit = {}
    private var onActionButtonClickListener: (String, Marketing, String, Action) -> Unit = { _, _, _, _ -> }

    /**
     * For example, files that are null or empty but a webPage previewUrl that is present gives
     * Dark. No previewable file and no preview URL gives Light.
     */
    private fun getCloseButtonColor(item: MessageContentItem): CancelButton.Type {
        val hasMedia = item.files
            .takeUnless { it.isNullOrEmpty() }
            ?.any { it.isPreviewable() } ?: false
        val hasWebPagePreview = item.webPage?.previewUrl != null
        return when {
            hasMedia || hasWebPagePreview -> CancelButton.Type.Dark
            else -> CancelButton.Type.Light
        }
    }

    private fun setupClickListeners(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setOnClickListener {
            chatId?.let {
                onPopupClickListener(it)
            }
        }
        // marketing is taken from the item being shown and used for every click event sent by the
        // listeners installed below.
        val marketing = item.marketing

        binding.chPopupFullScreenPopupContent.setOnContentItemClickListener {
            when (it) {
                FullScreenPopupContentView.ContentItem.Media -> {
                    chatId?.let { chatId ->
                        onPopupClickListener(chatId)
                    }
                }
                // A volume tap records a click with no link and leaves the popup open.
                FullScreenPopupContentView.ContentItem.Volume -> {
                    MarketingAction.sendClickEvent(
                        marketing = marketing,
                        link = null,
                        chatId = chatId
                    )
                }
                is FullScreenPopupContentView.ContentItem.Link -> {
                    // A link tap records the click with its link and then closes the popup.
                    MarketingAction.sendClickEvent(
                        marketing = marketing,
                        link = it.link,
                        chatId = chatId
                    )
                    UserAction.closePopUp()
                }
                is FullScreenPopupContentView.ContentItem.ActionButton -> {
                    // Called only when chatId, marketing and messageId are all non-null; otherwise
                    // the tap is ignored.
                    onActionButtonClickListener(
                        chatId ?: return@setOnContentItemClickListener,
                        item.marketing ?: return@setOnContentItemClickListener,
                        item.messageId ?: return@setOnContentItemClickListener,
                        it.action
                    )
                }
            }
        }
    }

    override fun initBinding() =
        ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onHide() {
        // Clears the content so the next show starts from a fresh state.
        binding.chPopupFullScreenPopupContent.reset()
    }

    override fun onShow(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setItem(item)
        binding.chImageFullScreenPopupClose.setType(getCloseButtonColor(item))

        // Listeners are installed again on each show, replacing the previous ones so that they
        // refer to the current item.
        setupClickListeners(item)
        // A view event is sent each time the popup is shown, using the chatId that the base show
        // has just stored.
        MarketingAction.sendViewEvent(
            marketing = item.marketing,
            chatId = chatId
        )
    }

    override fun setOnActionButtonClickListener(listener: (String, Marketing, String, Action) -> Unit) {
        onActionButtonClickListener = listener
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        onPopupClickListener = listener
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit) {
        // This listener is attached straight to the close button, and chatId and alertLevel are
        // read when it is tapped.
        binding.chButtonPopupClose.setOnClickListener {
            chatId?.let {
                listener(it, alertLevel)
            }
        }
    }
}
