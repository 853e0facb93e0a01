/*
 * Reads JSON into the SDK's models through one shared Gson and formats phone numbers for display.
 * The Gson is built on first use and reused; its adapter factory picks a LoungeMedia subclass from
 * the "type" field, so "instagram" yields an Instagram. Both helpers catch their parse exceptions
 * and return null or the input.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/** The SDK's JSON reading (lounge media by their "type") and phone number formatting. */
public class ParseUtils {

    @Nullable
    private static Gson customGson;

    /**
     * Synchronized, so threads racing on the first call build only one Gson; later calls return
     * the cached one.
     */
    public static synchronized Gson getCustomGson() {
        if (customGson == null) {
            customGson = new GsonBuilder()
                    .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(LoungeMedia.class, "type")
                            .registerSubtype(Instagram.class, "instagram"))
                    .create();
        }
        return customGson;
    }

    @Nullable
    public static <T> T parseJson(@Nullable String json, Class<T> type) {
        // A null input returns null without touching Gson, the same result that malformed JSON
        // gives.
        if (json == null) return null;
        try {
            return getCustomGson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The number in the international form ("+82 10-1234-5678"); as given when it is no number. */
    public static String formatPhoneNumber(Context context, String phoneNumber) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // A number without a leading + is read as local to the device's country; when that
            // country is unknown or empty the parse throws and the input comes back unchanged.
            Phonenumber.PhoneNumber number = util.parse(phoneNumber, Locale.getDefault().getCountry());
            return util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return phoneNumber;
        }
    }
}
