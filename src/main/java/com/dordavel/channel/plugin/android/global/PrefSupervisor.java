/*
 * Reads and writes one private preference file. Every method opens it through the application
 * context, so any context from the app reaches the same file, and stores one value under a fixed
 * key. Writes use apply, so they return at once and reach disk later, while a read right after
 * still sees the new value. Both switches read true until set.
 */
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/** The SDK's own preferences: the user's session token and the user's settings switches. */
public class PrefSupervisor {

    private static final String PREFERENCES = "ch_plugin_preferences";
    private static final String JWT = "jwt";
    private static final String TRANSLATE_OPTION = "translate_option";
    private static final String POPUP_ALARM = "popup_alarm";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getJwt(@Nullable Context context) {
        // A null context gives null instead of throwing; the other methods use context directly.
        return context == null ? null : preferences(context).getString(JWT, null);
    }

    public static void setJwt(Context context, @Nullable String jwt) {
        // Storing a null string removes the key, so getJwt returns null afterwards.
        preferences(context).edit().putString(JWT, jwt).apply();
    }

    public static boolean isEnabledTranslateOption(Context context) {
        return preferences(context).getBoolean(TRANSLATE_OPTION, true);
    }

    public static void setTranslateOption(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(TRANSLATE_OPTION, enabled).apply();
    }

    /** Whether a popup message rings (sound and vibration). */
    public static boolean isEnabledPopupAlarm(Context context) {
        return preferences(context).getBoolean(POPUP_ALARM, true);
    }

    public static void setPopupAlarm(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(POPUP_ALARM, enabled).apply();
    }
}
