/*
 * Holds an Instagram account name, its profile address and a list of posts, each post being only
 * an image address and a link. It takes part in LoungeMedia; every field may be null, so readers
 * must tell a missing post list from an empty one.
 */
package com.dordavel.channel.plugin.android.model.rest.media.instagram;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;

import java.util.List;

/** The channel's Instagram account and its latest posts, shown on the lounge home. */
public class Instagram implements LoungeMedia {
    @Nullable
    private String username;
    @Nullable
    private String profileUrl;
    @Nullable
    private List<Post> posts;

    @Nullable
    public String getUsername() {
        return username;
    }

    @Nullable
    public String getProfileUrl() {
        return profileUrl;
    }

    @Nullable
    public List<Post> getPosts() {
        return posts;
    }

    public static class Post {
        @Nullable
        private String imageUrl;
        @Nullable
        private String url;

        @Nullable
        public String getImageUrl() {
            return imageUrl;
        }

        @Nullable
        public String getUrl() {
            return url;
        }
    }
}
