/*
 * Holds one chats row: bind stores the item's chatId and hands the item to the row's chat view.
 * The click handlers set once in init read that stored id to report taps and long presses to the
 * listener.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderChatsBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsViewHolder(
    binding: ChHolderChatsBinding,
    private val onItemClickListener: OnChatItemClickListener
) : BaseViewHolder<ChHolderChatsBinding>(binding) {

    /**
     * Stays null until the first bind, so a click before then reports nothing.
     */
    private var chatId: String? = null

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClickListener: OnChatItemClickListener
        ): ChatsViewHolder {
            return ChatsViewHolder(
                binding = ChHolderChatsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClickListener = onItemClickListener
            )
        }
    }

    init {
        binding.root.setOnClickListener {
            chatId?.let { onItemClickListener.onClick(it) }
        }
        binding.root.setOnLongClickListener {
            chatId?.let { onItemClickListener.onLongClick(it) }
            // Returning true marks the long press as handled, even when no chatId is set yet.
            true
        }
    }

    fun bind(item: ChatMessageContentItem) {
        chatId = item.chatId

        binding.chViewChats.setItem(item)
    }
}
