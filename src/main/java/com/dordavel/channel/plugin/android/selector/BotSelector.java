package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.store.BotStore;

import io.channel.plugin.android.model.api.Bot;

public class BotSelector {

    /** The channel's default bot (from the boot), or null before the boot. */
    @Nullable
    public static Bot getDefaultBot() {
        // This is also null when the default id is set but that bot is not in the map.
        return BotStore.get().bots.get(BotStore.get().defaultBotId.get());
    }
}
