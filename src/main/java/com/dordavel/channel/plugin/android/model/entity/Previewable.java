package com.dordavel.channel.plugin.android.model.entity;

import androidx.annotation.Nullable;

/** A file or web page that can be shown as an image or video preview. */
public interface Previewable {
    /**
     * Any of the three may be null, so a preview must handle an unknown size.
     */
    @Nullable
    String getUrl();

    @Nullable
    Integer getWidth();

    @Nullable
    Integer getHeight();
}
