package io.channel.plugin.android.feature.lounge.screens.chats.adapter;

import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;

import java.util.List;

import state.HomeScreenState;

import callback.Callback;

public interface ChatsScreenAdapterContract {
    interface Model {
        /**
         * The callback receives a HomeScreenState once the items are applied.
         */
        void setItems(List<ChatMessageContentItem> items, Callback<HomeScreenState> callback);
    }
}
