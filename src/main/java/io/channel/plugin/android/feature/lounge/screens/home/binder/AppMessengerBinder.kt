/*
 * Works out which contacts the lounge home offers and hands each result to the action callback.
 * Binder3 combines the channel, app-messenger and language stores, and its bind block runs the
 * contact rules on their values. The list is always empty while there is a main chat, and
 * otherwise holds the app messengers plus an optional phone contact. setHasMainChat changes a flag
 * that only the bind block reads, so the flag affects only lists computed after it is set. unbind
 * releases the store binding.
 */
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.AppMessengerStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder3
import io.channel.plugin.android.extension.plusIfNotNull
import io.channel.plugin.android.model.api.Channel

/**
 * Emits an empty list when contacts should be hidden rather than skipping the action, so the
 * receiver can clear views it showed before.
 */
internal class AppMessengerBinder(
    private val canCall: Boolean,
    private val action: (List<Contact>) -> Unit
) : Binder() {
    /**
     * Read only inside the bind block, never passed to the stores.
     */
    private var hasMainChat: Boolean = false

    private val binder: StoreBinder = Binder3(
        ChannelStore.get().channelState,
        AppMessengerStore.get().appMessengers,
        SettingsStore.get().language
    ).bind { channel: Channel?, appMessengers: Collection<AppMessenger>?, language: Language? ->
        // Contacts are offered only without a main chat and while the channel is reachable
        val contacts: List<Contact> = if (
            hasMainChat ||
            channel == null || channel.hideAppMessenger == true ||
            (channel.inOperation != true && channel.awayOption != "active")
        ) {
            // Example: inOperation false with awayOption "active" does not reach this branch, so
            // contacts stay visible while the channel is marked away-active.
            emptyList()
        } else {
            // A null messenger collection becomes an empty list. plusIfNotNull receives null
            // unless canCall is true and the channel has a phone number.
            appMessengers.orEmpty().map { appMessenger: AppMessenger ->
                appMessenger.setTitle(language)
            }.plusIfNotNull(
                channel.phoneNumber?.let { if (canCall) it else null }?.let(::PhoneContact)
            )
        }

        action(contacts)
    }

    /**
     * Call this after construction to switch contacts off or back on; the binder is then revoked
     * so the new flag can apply.
     */
    fun setHasMainChat(hasMainChat: Boolean) {
        this.hasMainChat = hasMainChat
        binder.revoke()
    }

    /**
     * Only the store binding is released here; hasMainChat keeps its last value.
     */
    override fun unbind() {
        binder.unbind()
    }
}
