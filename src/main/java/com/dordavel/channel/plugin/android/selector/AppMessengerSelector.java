package com.dordavel.channel.plugin.android.selector;

import android.content.Context;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.util.Executor;
import com.annimon.stream.Stream;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines channel state, the stored app messengers and the current language into the contact list
 * offered to the user. It returns the Binder produced by Binder3.bind and hands each computed list
 * to the callback.
 */
public class AppMessengerSelector {
    public static Binder bindIntegrations(Context context, Action1<List<Contact>> callback) {
        return new Binder3<>(ChannelStore.get().channelState, AppMessengerStore.get().appMessengers, SettingsStore.get().language)
                .bind((channel, appMessengers, language) -> {
                    // Contacts are offered only when the channel exists, does not hide app
                    // messengers, and is in operation or has away option "active". In every other
                    // case the callback gets an empty list, never null.
                    if (channel != null && !(channel.isHideAppMessenger())
                            && (channel.isInOperation() || "active".equals(channel.getAwayOption()))) {
                        // Stream.ofNullable treats a null messenger list as empty. The result is
                        // copied into an ArrayList so the phone contact can be appended.
                        List<Contact> contacts = new ArrayList<>(Stream.ofNullable(appMessengers)
                                .map(messenger -> messenger.setTitle(language)).toList());
                        // The phone entry goes last, and only when the channel has a number and
                        // Executor.canCall allows calling from this context.
                        if (channel.getPhoneNumber() != null && Executor.canCall(context))
                            contacts.add(new PhoneContact(channel.getPhoneNumber()));
                        callback.call(contacts);
                    } else {
                        callback.call(new ArrayList<>());
                    }
                });
    }
}
