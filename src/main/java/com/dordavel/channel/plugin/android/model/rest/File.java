/*
 * Describes an attached file and decides how it is shown. isImage and isVideo each accept either
 * the short type or a matching prefix of contentType, and isPreviewable joins the two. As a
 * Previewable it lends its url, width and height to the preview.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

/** A file attached to a message. */
public class File implements Previewable {
    private String id;
    @Nullable
    private String name;
    @Nullable
    private String type;
    @Nullable
    private String contentType;
    /**
     * A primitive, so an unset size reads 0 rather than null.
     */
    private long size;
    @Nullable
    private String url;
    @Nullable
    private Integer width;
    @Nullable
    private Integer height;

    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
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

    public boolean isImage() {
        // Either test alone is enough: type "image" with a null contentType returns true, and so
        // does type "file" with "image/png", while "application/pdf" returns false. The prefix
        // test is case-sensitive, so "Image/png" does not match.
        return "image".equals(type) || (contentType != null && contentType.startsWith("image/"));
    }

    public boolean isVideo() {
        return "video".equals(type) || (contentType != null && contentType.startsWith("video/"));
    }

    /** Images and videos are shown as previews; other files as a file row. */
    public boolean isPreviewable() {
        return isImage() || isVideo();
    }
}
