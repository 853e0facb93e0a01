/*
 * Gives a Message a plain-text preview from the first source that yields text: parsed blocks, then
 * web page URL, then support bot button labels.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.plugin.android.util.MessageParserUtils

val Message.parsedPlainText: String?
    get() {
        // Without a chatId there is no preview at all.
        val chatId = this.chatId ?: return null
        this.blocks?.takeIf { it.isNotEmpty() }?.let { blocks ->
            MessageParserUtils.parseBlocks(blocks, marketing, chatId)?.plainText?.let { text ->
                return text
            }
        }
        this.webPage?.url?.let { return it }
        // Buttons render as bracketed text joined by commas, e.g. "[Yes], [No]"; null when there
        // are none.
        return this.supportBotButtons?.takeIf { it.isNotEmpty() }?.joinToString(", ") { button ->
            "[${MessageParserUtils.parseText(button.text, chatId)}]"
        }
    }
