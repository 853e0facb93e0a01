/*
 * Works out which profiles and which title the chat header shows for one user chat, and hands them
 * to the action callback. A store binder over five sources (channel, managers, operators, bots,
 * language) calls onBinderUpdate whenever one of them changes. onBinderUpdate reads the current
 * userChat field, so setUserChat replaces that field first and only then revokes the binding.
 * unbind releases the store binding.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder5
import rx.functions.Action2
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.chat.AlfProfileEntity
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity

internal class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: Action2<List<ProfileEntity>?, String?>,
) : Binder() {

    /**
     * Makes exactly one action call on each pass: ALF handling wins first, then an assigned
     * manager, then the channel or the operator pair for unassigned chats.
     */
    private fun onBinderUpdate(
        channel: Channel?,
        managers: Map<String, Manager?>?,
        operators: Collection<ProfileEntity>?,
        bots: Map<*, *>?,
        language: Language?,
    ) {
        // A missing channel counts as out of service hours, so a null channel never leads to the
        // two-operator profile.
        val inServiceHour = channel?.inOperation ?: false
        val expectedResponseDelay =
            ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay)
        // Chats handled by ALF show the ALF profile without a title
        if (userChat.handling != "alf") {
            if (userChat.assigneeId == null) {
                // This is only true when the channel is non-null and the flag is explicitly false,
                // so channel.name below needs no safe call; a null flag falls through to the
                // operator check.
                if (channel?.showOperatorProfile == false) {
                    action.call(listOfNotNull(channel), channel.name)
                } else {
                    // For example, three operators, a channel in operation and a delay that is not
                    // Delayed show the first two operators under the channel name; one operator,
                    // or a Delayed channel, shows the channel itself.
                    if (
                        operators != null &&
                        operators.size >= 2 &&
                        inServiceHour &&
                        expectedResponseDelay != ExpectedResponseDelay.Delayed
                    ) {
                        // The size check above guarantees that subList(0, 2) is in range.
                        action.call(operators.toList().subList(0, 2), channel?.name)
                    } else {
                        action.call(listOfNotNull(channel), channel?.name)
                    }
                }
            } else {
                // If the assignee is not in the map, or the map is null, this is null and the
                // header gets an empty list and a null title.
                val maybeManager = managers?.get(userChat.assigneeId)
                // A manager flagged to display as the channel is replaced by the channel profile
                // and the channel name.
                if (maybeManager?.displayAsChannel == true) {
                    action.call(listOfNotNull(channel), channel?.name)
                } else {
                    action.call(listOfNotNull(maybeManager), maybeManager?.name)
                }
            }
        } else {
            action.call(listOf(AlfProfileEntity.INSTANCE), null)
        }
    }

    private val binder: StoreBinder =
        Binder5(
            ChannelStore.get().channelState,
            ManagerStore.get().managers,
            ManagerStore.get().operators,
            BotStore.get().bots,
            SettingsStore.get().language
        ).bind { channel: Channel?, managers: Map<String, Manager>?, operators: Collection<ProfileEntity>?, bots: Map<*, *>?, language: Language? ->
            onBinderUpdate(channel, managers, operators, bots, language)
        }

    /**
     * The new chat must be stored before revoke, because onBinderUpdate reads this.userChat rather
     * than taking the chat as a parameter.
     */
    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
