/*
 * Describes the web page a message links to, as nullable read-only fields. Only getUrl, getWidth
 * and getHeight override Previewable, so code that works through that interface sees just the
 * address and the size; id, title, description, previewUrl and publisher are reached only through
 * this class.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

/** The page a message links to, with its preview. */
public class WebPage implements Previewable {
    @Nullable
    private String id;
    @Nullable
    private String url;
    @Nullable
    private String title;
    @Nullable
    private String description;
    @Nullable
    private String previewUrl;
    @Nullable
    private String publisher;
    /**
     * Nullable, so a page without a known size gives null rather than zero.
     */
    @Nullable
    private Integer width;
    @Nullable
    private Integer height;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getPreviewUrl() {
        return previewUrl;
    }

    @Nullable
    public String getPublisher() {
        return publisher;
    }

    @Nullable
    @Override
    public Integer getWidth() {
        return width;
    }

    @Nullable
    @Override
    public Integer getHeight() {
        return height;
    }
}
