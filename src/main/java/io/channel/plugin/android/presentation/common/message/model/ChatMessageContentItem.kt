/*
 * Builds a message row for a user chat from an optional Message. When the message is null, the ids
 * and content are null and the timestamp comes from orElse(0).
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.plugin.android.extension.orElse

/**
 * isMessageDeleted is true only when a message exists and is deleted. shouldDim is also true when
 * the chat state is "closed", even with no message.
 */
internal class ChatMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    val updatedAt: Long,
    val isAi: Boolean,
    badgeItem: BadgeItem?,
    userChat: UserChat,
    message: Message?,
) : BaseMessageContentItem(
    chatId = userChat.id,
    messageId = message?.id,
    plainText = message?.plainText,
    blocks = message?.blocks,
    files = message?.files,
    webPage = message?.webPage,
    buttons = message?.buttons,
    form = message?.form,
    timestamp = message?.createdAt.orElse(0),
    badgeItem = badgeItem,
    isMessageDeleted = message?.isDeleted == true,
    shouldDim = message?.isDeleted == true || userChat.state == "closed",
)
