/*
 * Feeds the chats list through a diffing list adapter: setItems passes the new list to submitList
 * and runs the caller's callback once that list is applied. Each row is built by ChatsViewHolder
 * with the one shared click listener, and DiffCallback matches rows by chatId.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsScreenAdapter(
    private val onItemClickListener: OnChatItemClickListener
) : BaseListAdapter<ChatMessageContentItem, ChatsViewHolder>(
    DiffCallback()
), ChatsScreenAdapterContract.Model {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsViewHolder {
        return ChatsViewHolder.newInstance(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ChatsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * onSubmit runs after the diff has been applied, so callers can act on the committed list
     * there.
     */
    override fun setItems(items: List<ChatMessageContentItem>, onSubmit: () -> Unit) {
        submitList(items) {
            onSubmit()
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ChatMessageContentItem>() {
        override fun areItemsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean {
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean {
            // Contents never compare equal, so a row whose chatId matches is still rebound on
            // every submitted list.
            return false
        }
    }
}
