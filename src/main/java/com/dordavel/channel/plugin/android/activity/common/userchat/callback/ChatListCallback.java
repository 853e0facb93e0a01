/*
 * Drives a SortedList of chat rows for a RecyclerView adapter. compare sets the order,
 * areItemsTheSame matches rows by sub key, and areContentsTheSame decides whether a matched row is
 * redrawn.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.callback;

import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

/** Orders chat rows newest first and tells the adapter what changed. */
public class ChatListCallback extends SortedListAdapterCallback<ChatItem> {

    public ChatListCallback(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }

    @Override
    public int compare(ChatItem o1, ChatItem o2) {
        // The arguments are swapped so a later updatedAt sorts first. Ties fall back to the sub
        // key, so two rows both at 100 with keys a and b put a first.
        int byTime = Long.compare(o2.getUpdatedAt(), o1.getUpdatedAt());
        return byTime != 0 ? byTime : o1.getSubKey().compareTo(o2.getSubKey());
    }

    @Override
    public boolean areContentsTheSame(ChatItem oldItem, ChatItem newItem) {
        // The host and last message are compared with ==, so an equal but distinct object counts
        // as changed and the row is redrawn.
        return oldItem.getUpdatedAt() == newItem.getUpdatedAt()
                && oldItem.getAlert() == newItem.getAlert()
                && oldItem.getHost() == newItem.getHost()
                && oldItem.getLastMessage() == newItem.getLastMessage();
    }

    @Override
    public boolean areItemsTheSame(ChatItem item1, ChatItem item2) {
        return ObjectsCompat.equals(item1.getSubKey(), item2.getSubKey());
    }
}
