package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK's texts by key ("ch.*"), from the translation table shipped with the code
 * (translations.properties in English, translations_<code>.properties in the other languages), and
 * resource lookups.
 */
public class ResUtils {

    /**
     * Tables by resource file name, each loaded once and kept for the process. HashMap is not
     * thread-safe, so it is only touched inside the synchronized getTranslations.
     */
    private static final Map<String, Properties> translations = new HashMap<>();

    /** The table of the language (translations_<code>.properties), falling back to English. */
    private static synchronized Properties getTranslations(@Nullable Language language) {
        // A language with code xx reads translations_xx.properties. Null and English share the
        // English file.
        String name = language == null || language == Language.ENGLISH
                ? "translations.properties"
                : "translations_" + language.getCode() + ".properties";
        Properties table = translations.get(name);
        if (table == null) {
            // Non-English tables take the English table as defaults, so a key they lack falls back
            // to English. The nested call re-enters the same lock.
            table = new Properties(name.equals("translations.properties") ? null : getTranslations(null));
            // The relative name resolves in this class's package. A missing file leaves the table
            // empty, and it is cached anyway.
            try (InputStream in = ResUtils.class.getResourceAsStream(name)) {
                // UTF-8 reader, because Properties.load on a raw stream assumes ISO-8859-1.
                if (in != null) table.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                // Nothing is cached on failure, so the next call tries again.
                throw new IllegalStateException(e);
            }
            translations.put(name, table);
        }
        return table;
    }

    public static String getString(String key) {
        return getString(ChannelIO.getAppContext(), key);
    }

    public static String getString(@Nullable Context context, String key) {
        return getString(context, SettingsStore.get().language.get(), key);
    }

    /** The text of the key in the language (else in English); the key itself when unknown. */
    public static String getString(@Nullable Context context, @Nullable Language language, String key) {
        // Language table first, then English, then the key itself.
        return getTranslations(language).getProperty(key, key);
    }

    /** The placeholder for a name that is not known. */
    public static String getUnknown() {
        return getUnknown(ChannelIO.getAppContext());
    }

    public static String getUnknown(@Nullable Context context) {
        return getString(context, "ch.unknown");
    }

    public static int getColor(@ColorRes int colorRes) {
        return getColor(ChannelIO.getAppContext(), colorRes);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getDimen(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
