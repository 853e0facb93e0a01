/*
 * Merges a chat-list response with an optional single-chat response into one bundle of user chats,
 * sessions, messages, managers and bots, plus the lounge's media types. Each merged list puts the
 * single-chat items after the list items and drops any later entry whose id was already seen.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

internal data class HomeBundle(
    val userChats: List<UserChat>,
    val sessions: List<Session>,
    val messages: List<Message>,
    val managers: List<Manager>,
    val bots: List<Bot>,
    val loungeMediaTypes: List<String>
) {
    companion object {
        @JvmStatic
        fun newInstance(
            loungeResponse: LoungeRepo,
            userChatsResponse: UserChatsRepo,
            userChatResponse: UserChatRepo?
        ): HomeBundle {
            // distinctBy keeps the first occurrence per id, so when the single-chat response
            // repeats a chat already in the list, the list's copy wins; e.g. ids [a, b] plus a
            // gives [a, b].
            val userChats = (
                userChatsResponse.userChats.orEmpty() + listOfNotNull(userChatResponse?.userChat)
                ).distinctBy { userChat ->
                userChat.id
            }

            val sessions = (
                userChatsResponse.sessions.orEmpty() + listOfNotNull(userChatResponse?.session)
                ).distinctBy { session ->
                session.id
            }

            val messages = (
                userChatsResponse.messages.orEmpty() + listOfNotNull(userChatResponse?.message)
                ).distinctBy { message ->
                message.id
            }

            // Managers arrive as a list on the single-chat response, so orEmpty stands in for
            // listOfNotNull here; a null response adds nothing.
            val managers = (
                userChatsResponse.managers.orEmpty() + userChatResponse?.managers.orEmpty()
                ).distinctBy {
                it.id
            }

            val bots = (
                userChatsResponse.bots.orEmpty() + listOfNotNull(userChatResponse?.bot)
                ).distinctBy {
                it.id
            }

            return HomeBundle(
                userChats = userChats,
                sessions = sessions,
                messages = messages,
                managers = managers,
                bots = bots,
                loungeMediaTypes = loungeResponse.loungeMediaTypes
            )
        }
    }
}
