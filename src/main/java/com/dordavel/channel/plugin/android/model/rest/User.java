/*
 * Holds the user's identity, alert and unread counts, subscription flags and profile. It also
 * answers whether a contact detail is on file: isMobileNumberQualified and isEmailQualified both
 * go through hasProfileValue, which reads the profile map by a fixed key.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import java.util.Map;

import io.channel.plugin.android.model.entity.Entity;
import io.channel.plugin.android.model.entity.ProfileEntity;

/** The app's user as the messaging server knows it. */
public class User implements Entity, ProfileEntity {
    private String id;
    @Nullable
    private String name;
    @Nullable
    private String avatarUrl;
    @Nullable
    private String language;
    @Nullable
    private String mainChatId;
    /**
     * Counts and flags are primitives, so unset values read 0 or false.
     */
    private int alert;
    private int unread;
    private boolean unsubscribeTexting;
    private boolean unsubscribeEmail;
    @Nullable
    private Map<String, Object> profile;

    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getMainChatId() {
        return mainChatId;
    }

    public int getAlert() {
        return alert;
    }

    public int getUnread() {
        return unread;
    }

    public boolean getUnsubscribeTexting() {
        return unsubscribeTexting;
    }

    public boolean getUnsubscribeEmail() {
        return unsubscribeEmail;
    }

    @Nullable
    public Object getProfileValue(String key) {
        // A missing map and a missing key both give null.
        return profile != null ? profile.get(key) : null;
    }

    public boolean isMobileNumberQualified() {
        return hasProfileValue("mobileNumber");
    }

    public boolean isEmailQualified() {
        return hasProfileValue("email");
    }

    private boolean hasProfileValue(String key) {
        Object value = getProfileValue(key);
        // A value counts only if its string form is not empty. The empty string gives false, while
        // a stored 0 or false gives true, since their strings are "0" and "false".
        return value != null && !value.toString().isEmpty();
    }
}
