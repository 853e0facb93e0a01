/*
 * Shows a popup message inside one frame layout, as either a bubble view or a full-screen view,
 * and only one kind is visible at a time. Each child view is created on its first show and reused
 * after that. setListener must run before the first show, because a new child binds its click
 * handlers to the listener at that moment. Closing a popup clears the stored popup message,
 * records the close, marks the chat read unless the level is Alert, and hides both views. A
 * different Appearance discards both children, so the next show builds them again.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

class PopupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private var bubblePopupView: BubblePopupView? = null
    private var fullScreenPopupView: FullScreenPopupView? = null
    private var latestAppearance: Appearance? = null
    /**
     * The bound references listener::onPopupClick capture this value when a child is created, so a
     * later setListener does not reach existing children.
     */
    private lateinit var listener: OnPopupClickListener

    sealed class Type {
        object Full : Type()
        data class Bubble(val bubbleOption: BubbleOption) : Type()
    }

    private fun showBubblePopup(item: MessageContentItem, option: BubbleOption) {
        // Hiding the other kind first keeps one popup on screen.
        fullScreenPopupView?.hide()
        (bubblePopupView ?: BubblePopupView(context).also { view ->
            view.setOnPopupClickListener(listener::onPopupClick)
            view.setOnActionButtonClickListener(listener::onActionButtonClick)
            view.setOnPopupCloseButtonClickListener(::closePopup)
            bubblePopupView = view
            // Width fills the parent and height wraps the content; the placement comes from
            // setPopupPosition.
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }).apply {
            show(item)
            // The position is applied again on each show because the BubbleOption can differ from
            // one call to the next.
            setPopupPosition(option)
        }
    }

    private fun showFullScreenPopup(item: MessageContentItem) {
        bubblePopupView?.hide()
        (fullScreenPopupView ?: FullScreenPopupView(context).also { view ->
            view.setOnPopupClickListener(listener::onPopupClick)
            view.setOnActionButtonClickListener(listener::onActionButtonClick)
            view.setOnPopupCloseButtonClickListener(::closePopup)
            fullScreenPopupView = view
            addView(view)
        }).show(item)
    }

    fun hidePopup() {
        bubblePopupView?.hide()
        fullScreenPopupView?.hide()
    }

    fun setListener(listener: OnPopupClickListener) {
        this.listener = listener
    }

    fun showPopup(popupMessage: PopupMessage, type: Type) {
        // The alarm rings only when the preference allows it and the message asks for it.
        if (PrefSupervisor.isEnabledPopupAlarm(context) && popupMessage.shouldRingAlarm) {
            AlarmCenter.alarm(context, 3000L)
        }

        when (type) {
            is Type.Bubble -> showBubblePopup(popupMessage.item, type.bubbleOption)
            Type.Full -> showFullScreenPopup(popupMessage.item)
        }
    }

    private fun closePopup(chatId: String, alertLevel: AlertLevel) {
        PopupStore.get().popupMessage.set(null)
        UserAction.closePopUp()
        // Alert-level popups are not marked as read
        if (alertLevel != AlertLevel.Alert) Api.read(chatId).call()
        hidePopup()
    }

    fun updatePopupViewsByAppearance(appearance: Appearance) {
        // An equal Appearance keeps the current views, so repeated calls with the same value cost
        // nothing.
        if (latestAppearance != appearance) {
            latestAppearance = appearance
            removeAllViews()
            // Clearing the references makes the next show create a fresh view with the new
            // appearance and the current listener.
            bubblePopupView = null
            fullScreenPopupView = null
        }
    }
}
