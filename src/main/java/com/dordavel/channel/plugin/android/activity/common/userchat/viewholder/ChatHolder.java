/*
 * Inflates and binds one chat row. newInstance inflates the layout without attaching it to the
 * parent. The constructor wires click and long-click to the listener. bind stores the item that
 * those handlers report, then fills in the avatar, the name, the message text or its file, the
 * time and the badge.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemChatBinding;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.model.entity.ProfileEntity;
import io.channel.plugin.android.util.TimeUtils;

/** A chat row: host avatar and name, latest message (or its file), time and alert badge. */
public class ChatHolder extends RecyclerView.ViewHolder {

    private final ChPluginItemChatBinding binding;
    /**
     * Replaced on each bind. The click handlers read it at tap time, so after recycling they
     * report the row's current item, not the first one bound.
     */
    private ChatItem chatItem;

    private ChatHolder(ChPluginItemChatBinding binding, OnChatClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        if (listener != null) {
            // Handlers are attached only when a listener is given. With null, this holder sets no
            // click or long-click handler.
            itemView.setOnClickListener(v -> listener.onChatItemClick(chatItem));
            itemView.setOnLongClickListener(v -> {
                listener.onChatItemLongClick(chatItem);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    public static ChatHolder newInstance(ViewGroup parent, OnChatClickListener listener) {
        return new ChatHolder(ChPluginItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }

    public void bind(ChatItem chatItem) {
        this.chatItem = chatItem;

        ProfileEntity host = chatItem.getHost();
        binding.chAvatarSingle.set(host);
        // Uses the shared unknown label when there is no host or the host has no name.
        binding.chTextUserChatName.setText(host != null && host.getName() != null ? host.getName() : ResUtils.getUnknown(itemView.getContext()));

        Message message = chatItem.getLastMessage();
        String text = message != null ? message.getPlainText() : null;
        binding.chTextUserChatMessage.setText(text);
        // With text, the message line shows and the file row gets null. With a message but no
        // plain text, the message's primary file goes to the file row and the line is hidden. With
        // no message, both are empty.
        binding.chTextUserChatMessage.setVisibility(text != null ? View.VISIBLE : View.GONE);
        binding.chViewFileRow.setFile(text == null && message != null ? message.getPrimaryFile() : null);

        // The time text comes from TimeUtils, using the language currently held in SettingsStore.
        binding.chTextUserChatTime.setText(TimeUtils.formatRelativeDatetime(itemView.getContext(), chatItem.getUpdatedAt(), SettingsStore.get().language.get()));

        int alert = chatItem.getAlert();
        // The badge text comes from Utils.getCount. Any alert of 0 or less hides the badge.
        binding.chTextUserChatBadge.setText(Utils.getCount(alert, true));
        binding.chTextUserChatBadge.setVisibility(alert > 0 ? View.VISIBLE : View.GONE);
    }
}
