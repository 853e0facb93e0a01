/*
 * Holds a team member's id, name, avatar, online flag and whether they are displayed as the
 * channel; as a person it has type "manager" and its own id.
 */
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.PersonEntity
import io.channel.plugin.android.model.entity.ProfileEntity

/** A person of the channel's team who answers chats. */
data class Manager(
    override val id: String = "",
    override val name: String? = null,
    override val avatarUrl: String? = null,
    @get:JvmName("isDisplayAsChannel")
    val displayAsChannel: Boolean = false,
    val online: Boolean = false,
) : Entity, ProfileEntity, PersonEntity {
    override val personType: String
        get() = "manager"
    /**
     * The person id reuses the entity id.
     */
    override val personId: String
        get() = id
}
