/*
 * Base for message items that record the current time at construction and carry a bot, using the
 * default bot when none is given. The creation time also serves as the primary key, so two items
 * created at the same reported time share a key.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.selector.BotSelector;
import com.dordavel.channel.plugin.android.util.TimeUtils;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.entity.PersonEntity;

public abstract class InitMessageItem implements MessageItem {

    private long createdAt;
    private PersonEntity defaultBot;

    InitMessageItem(){
        this(null);
    }

    InitMessageItem(Bot bot) {
        this.createdAt = TimeUtils.getCurrentTime();

        this.defaultBot = bot == null ? BotSelector.getDefaultBot() : bot;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public PersonEntity getDefaultBot() {
        return defaultBot;
    }

    @Override
    public Long getPrimaryKey() {
        return createdAt;
    }

}
