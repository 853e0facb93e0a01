/*
 * Builds a message row from values passed in one by one rather than taken from a Message.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.entity.Form

/**
 * Every argument goes straight to the base class unchanged, so the caller decides the timestamp,
 * the deleted flag and whether to dim. Unlike ChatMessageContentItem, shouldDim is not derived
 * from chat state or deletion here.
 */
internal class PreviewMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    badgeItem: BadgeItem?,
    chatId: String,
    messageId: String?,
    plainText: String?,
    blocks: List<Block>?,
    files: List<File>?,
    webPage: WebPage?,
    buttons: List<Button>?,
    form: Form?,
    timestamp: Long,
    isMessageDeleted: Boolean,
    shouldDim: Boolean,
) : BaseMessageContentItem(
    chatId = chatId,
    messageId = messageId,
    plainText = plainText,
    blocks = blocks,
    files = files,
    webPage = webPage,
    buttons = buttons,
    form = form,
    timestamp = timestamp,
    badgeItem = badgeItem,
    isMessageDeleted = isMessageDeleted,
    shouldDim = shouldDim,
)
