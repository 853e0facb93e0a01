/*
 * Wraps a list of lounge media. The getter returns the list as held, so null reaches callers
 * rather than becoming an empty list.
 */
package com.dordavel.channel.plugin.android.model.repo;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;

import java.util.List;

/** The lounge media of the requested types. */
public class LoungeMediaRepo {
    @Nullable
    private List<LoungeMedia> loungeMedia;

    @Nullable
    public List<LoungeMedia> getLoungeMedia() {
        return loungeMedia;
    }
}
