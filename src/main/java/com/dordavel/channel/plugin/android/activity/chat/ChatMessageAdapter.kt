/*
 * Keeps the chat's messages in one list and binds each one to a row showing a name and a text.
 * ChatActivity adds the first page and sent messages through addMessages, and earlier pages
 * through addOlderMessages. The row count and indexOf read the same list. Sender names are looked
 * up in the user, manager and bot stores each time a row is bound, so a row bound before its
 * sender is in a store shows the unknown-name text.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.util.FileTextFormatUtils

/**
 * The chat's messages as plain rows, oldest first: the sender's name over the plain text (over the
 * file text for a message of files only).
 */
internal class ChatMessageAdapter : RecyclerView.Adapter<ChatMessageAdapter.MessageHolder>() {

    private val messages = mutableListOf<Message>()

    /** Adds messages not shown yet (by id) and keeps the rows in order of creation. */
    fun addMessages(newMessages: Collection<Message>) {
        // Duplicates are dropped by id only against rows already shown, not within newMessages
        // itself. A message whose createdAt is null sorts as 0, before all others, and the whole
        // list is redrawn because sorting can move existing rows.
        val ids = messages.map { it.id }.toSet()
        messages.addAll(newMessages.filter { it.id !in ids })
        messages.sortBy { it.createdAt ?: 0L }
        notifyDataSetChanged()
    }

    /** Adds a page of messages older than those shown (oldest first) above them. */
    fun addOlderMessages(olderMessages: List<Message>) {
        // Unlike addMessages, this does not sort, so the page must already be oldest first and
        // older than every row shown. For example, a page of 30 with 2 already shown inserts 28
        // rows at positions 0 to 27.
        val ids = messages.map { it.id }.toSet()
        val older = olderMessages.filter { it.id !in ids }
        messages.addAll(0, older)
        notifyItemRangeInserted(0, older.size)
    }

    /**
     * Returns -1 when no message has the id; ChatActivity then scrolls to the last row instead.
     */
    fun indexOf(messageId: String?): Int = messages.indexOfFirst { it.id == messageId }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.ch_plugin_item_chat_message, parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        holder.name.text = senderName(message) ?: ResUtils.getUnknown(holder.itemView.context)
        val files = message.files
        // A message with text shows only its text, even if it has files; an empty or null text
        // with at least one file shows the formatted file text, and with neither the row's text is
        // null.
        holder.text.text = if (message.plainText.isNullOrEmpty() && !files.isNullOrEmpty()) {
            FileTextFormatUtils.formatPlainTextMessage(holder.itemView.context, files)
        } else {
            message.plainText
        }
    }

    /**
     * An unknown personType, or a manager or bot missing from its store, gives null and so the
     * unknown label. A "user" message always shows the current user's name, whatever its personId.
     */
    private fun senderName(message: Message): String? = when (message.personType) {
        "user" -> UserStore.get().user.get()?.name
        "manager" -> ManagerStore.get().managers.get(message.personId)?.name
        "bot" -> BotStore.get().bots.get(message.personId)?.name
        else -> null
    }

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails as soon as a holder is created if the row layout lacks either view.
         */
        val name: TextView = view.findViewById<TextView>(R.id.ch_textChatMessageName)!!
        val text: TextView = view.findViewById<TextView>(R.id.ch_textChatMessageText)!!
    }
}
