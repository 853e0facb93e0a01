package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import io.channel.plugin.android.enumerate.AwayOption;
import io.channel.plugin.android.model.api.Channel;
import rx.functions.Action1;

public class ChannelSelector {

    /** Whether the channel is within its operating hours now. */
    public static boolean inOperation() {
        // With no channel (before boot or after a reset), this counts as not in operation.
        Channel channel = ChannelStore.get().channelState.get();
        return channel != null && channel.isInOperation();
    }

    /**
     * In operation, or out of hours with the away option active, chats can be started; with it
     * disabled the button is dimmed, with it hidden (or no channel) it is not shown.
     */
    public static Binder bindStartButtonState(Action1<StartButtonState> callback) {
        // The callback runs once at bind time and again on every channel change.
        return new Binder1<>(ChannelStore.get().channelState).bind(channel -> {
            if (channel == null) {
                // With no channel, the button is hidden.
                callback.call(StartButtonState.DISABLED);
            } else if (channel.isInOperation()) {
                callback.call(StartButtonState.ENABLED);
            } else {
                // Any away option other than ACTIVE or DISABLED falls to default and hides the
                // button.
                switch (AwayOption.Companion.fromValue(channel.getAwayOption())) {
                    case ACTIVE:
                        callback.call(StartButtonState.ENABLED);
                        break;
                    case DISABLED:
                        callback.call(StartButtonState.DIMMED);
                        break;
                    default:
                        callback.call(StartButtonState.DISABLED);
                }
            }
        });
    }
}
