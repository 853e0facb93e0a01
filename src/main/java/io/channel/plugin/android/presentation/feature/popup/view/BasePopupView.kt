/*
 * Shows and hides a popup and keeps the chat id and alert level of the item on screen, so
 * subclasses can read them when a click arrives. show stores both values before it calls onShow.
 * hide clears both before it calls onHide. Subclasses draw the content and wire the three listener
 * setters.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

abstract class BasePopupView<T: ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseView<T>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Null from hide until the next show. Subclass click handlers read it at click time and do
     * nothing while it is null.
     */
    protected var chatId: String? = null
    protected var alertLevel: AlertLevel? = null

    abstract fun setOnActionButtonClickListener(listener: (String, Marketing, String, Action) -> Unit)
    abstract fun setOnPopupClickListener(listener: (String) -> Unit)
    abstract fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit)

    fun show(item: MessageContentItem) {
        isVisible = true
        chatId = item.chatId
        alertLevel = item.alertLevel
        // Runs after both fields are assigned, so onShow code and the listeners it installs see
        // the current item's values.
        onShow(item)
    }

    fun hide() {
        isVisible = false
        chatId = null
        alertLevel = null
        onHide()
    }

    protected abstract fun onShow(item: MessageContentItem)
    protected abstract fun onHide()
}
