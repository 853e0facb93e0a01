package io.channel.plugin.android.model.entity

/** Whatever is shown with an avatar and a name: channel, manager, bot, user. */
interface ProfileEntity {
    val avatarUrl: String?
    val name: String?
}
