/*
 * Fetches lounge data for a lounge id and locale, and mirrors the request's progress into the
 * fetch state of three stores. The state goes to LOADING before the request is built and to FAILED
 * on error. It goes to COMPLETE only after the result has been applied and the callback has
 * received the lounge media types.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import rx.functions.Action1;

import java.util.List;

public class LoungeAction {


    public static Binder fetchLounge(String loungeId,
                                     String locale,
                                      Action1<List<String>> callback) {
        setState(FetchState.LOADING);
        return Api.getLoungeData2(loungeId, locale)
                .onError(error -> setState(FetchState.FAILED))
                .call(loungeRepo -> {
                    // set() runs before the callback and before COMPLETE is published, so anything
                    // watching the fetch state sees COMPLETE only after this step.
                    loungeRepo.set();

                    callback.call(loungeRepo.getLoungeMediaTypes());
                    setState(FetchState.COMPLETE);
                });

    }

    /**
     * The same value is written to the support bot, user chat and channel fetch states, so these
     * three move together whenever they are driven from this class.
     */
    private static void setState(FetchState fetchState) {
        SupportBotStore.get().supportBotFetchState.set(fetchState);
        UserChatStore.get().userChatsFetchState.set(fetchState);
        ChannelStore.get().channelFetchState.set(fetchState);
    }

}
