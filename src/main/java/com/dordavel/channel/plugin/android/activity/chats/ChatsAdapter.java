/*
 * RecyclerView adapter backed by a SortedList, whose ordering and change notifications come from a
 * ChatListCallback built with this adapter. updateChatItems replaces the whole contents in one
 * call. The click listener is handed to each holder only when it is created.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.SortedList;

import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.callback.ChatListCallback;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;

import java.util.List;

public class ChatsAdapter extends BaseAdapter<ChatHolder> implements ChatsAdapterContract.View, ChatsAdapterContract.Model {

    private final SortedList<ChatItem> items;
    private OnChatClickListener chatClickListener;

    public ChatsAdapter() {
        super();
        // The callback receives this adapter so SortedList changes can be forwarded to it as
        // insert, remove and change events.
        items = new SortedList<>(ChatItem.class,
                new ChatListCallback(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured at creation, so it must be set before the first holders are
        // built. Setting it later does not reach existing holders.
        return ChatHolder.newInstance(parent, chatClickListener);
    }

    @Override
    public void updateChatItems(List<ChatItem> chatItems) {
        // replaceAll removes items missing from the new list, adds new ones and updates matches,
        // using the callback's comparison and identity rules.
        items.replaceAll(chatItems);
    }

    public void setChatClickListener(OnChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }
}
