/*
 * Chat list adapter contract whose model takes a whole item list together with a Kotlin
 * no-argument callback returning Unit.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter;

import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChatsScreenAdapterContract {
    interface Model {
        /**
         * onSubmit runs once the items are applied.
         */
        void setItems(List<ChatMessageContentItem> items, Function0<Unit> onSubmit);
    }
}
