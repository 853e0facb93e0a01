package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

/** A language the server offers for the user's settings. */
public class Language {
    private String code;
    @Nullable
    private String name;
    @Nullable
    private String localizedName;

    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /** The language's name in itself (e.g. "Deutsch"), else its name. */
    @Nullable
    public String getLocalizedName() {
        // Null only when both names are null.
        return localizedName != null ? localizedName : name;
    }
}
