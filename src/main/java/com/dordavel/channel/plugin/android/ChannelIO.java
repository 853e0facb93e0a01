package com.dordavel.channel.plugin.android;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.repo.BootRepo;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.base.Store;

/**
 * The SDK's entry: the host app initializes it with its context, then boots it with its plugin
 * key, which fetches the channel, the user and the user's settings into the stores.
 */
public class ChannelIO {

    public interface BootCallback {
        /** error is null when the SDK is ready. */
        void onComplete(@Nullable RetrofitException error);
    }

    @Nullable
    private static Context appContext;

    public static void initialize(Context context) {
        // The application context, not the caller's, is kept, so a passed activity is not held by
        // this static field.
        appContext = context.getApplicationContext();
    }

    @Nullable
    public static Context getAppContext() {
        // Null until initialize has run.
        return appContext;
    }

    /**
     * Boots for the member (the host app's id of its user; null: the user of the stored session,
     * or a new guest).
     */
    public static void boot(String pluginKey, @Nullable String memberId, @Nullable BootCallback callback) {
        // Every store is cleared first so nothing of a previous boot survives. The jwt and
        // settings are then read back from preferences, which needs initialize to have run.
        Store.resetAll();
        GlobalStore.get().jwt.set(PrefSupervisor.getJwt(appContext));
        SettingsStore.get().showTranslation.set(PrefSupervisor.isEnabledTranslateOption(appContext));
        SettingsStore.get().raiseSoundVibrate.set(PrefSupervisor.isEnabledPopupAlarm(appContext));
        // Stays LOADING until the call ends as FAILED or COMPLETE.
        ChannelStore.get().channelFetchState.set(FetchState.LOADING);

        Api.boot(pluginKey, memberId)
                .onError(error -> {
                    ChannelStore.get().channelFetchState.set(FetchState.FAILED);
                    // On error the stores stay as reset above, apart from the values read from
                    // preferences.
                    if (callback != null) callback.onComplete(error);
                })
                .call(repo -> {
                    setBootData(repo);
                    if (callback != null) callback.onComplete(null);
                });
    }

    private static void setBootData(BootRepo repo) {
        GlobalStore.get().jwt.set(repo.getSessionJwt());
        // The session jwt replaces the stored one in memory and in preferences, so the next boot
        // reads it back.
        PrefSupervisor.setJwt(appContext, repo.getSessionJwt());
        if (repo.getUser() != null) {
            // The language changes only when the response carries a user.
            SettingsStore.get().language.set(Language.fromCode(repo.getUser().getLanguage()));
        }
        if (repo.getBot() != null) {
            BotStore.get().bots.upsert(repo.getBot());
            BotStore.get().defaultBotId.set(repo.getBot().getId());
        }
        AppMessengerStore.get().appMessengers.set(repo.getAppMessengers());
        UserStore.get().user.set(repo.getUser());
        ChannelStore.get().channelState.set(repo.getChannel());
        // COMPLETE is set after the other stores, so anything reacting to it finds them filled.
        ChannelStore.get().channelFetchState.set(FetchState.COMPLETE);
        // the server pushes no events here; the SDK counts as connected once booted
        SocketStore.get().socketState.set(SocketStatus.READY);
    }
}
