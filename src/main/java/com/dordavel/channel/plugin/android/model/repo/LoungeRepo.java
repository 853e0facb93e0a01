package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The lounge of a channel: which media it shows on its home. */
public class LoungeRepo {
    @Nullable
    private List<String> loungeMediaTypes;

    public List<String> getLoungeMediaTypes() {
        // Never null: a missing list yields a new empty list, so adding to it stores nothing.
        return loungeMediaTypes != null ? loungeMediaTypes : new ArrayList<>();
    }
}
