/*
 * Singleton profile with the fixed name "ALF" and no avatar; the private constructor leaves
 * INSTANCE as the only object.
 */
package io.channel.plugin.android.feature.chat;

import io.channel.plugin.android.model.entity.ProfileEntity;

public final class AlfProfileEntity implements ProfileEntity {
    public static final AlfProfileEntity INSTANCE = new AlfProfileEntity();

    private AlfProfileEntity() {}

    private static final String name = "ALF";
    /**
     * getAvatarUrl always returns null, so callers must handle a missing avatar.
     */
    private static final String avatarUrl = null;
    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getName() {
        return name;
    }
}
