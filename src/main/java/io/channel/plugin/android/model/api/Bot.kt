/*
 * Holds a bot's id, name, avatar and AI flag, and identifies it as a person of type "bot" whose
 * person id is its own id.
 */
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.PersonEntity
import io.channel.plugin.android.model.entity.ProfileEntity

/** An automated member of the channel (support bot, AI agent). */
data class Bot(
    override val id: String = "",
    override val name: String? = null,
    override val avatarUrl: String? = null,
    private val ai: Boolean = false,
) : Entity, ProfileEntity, PersonEntity {
    override val personType: String
        get() = "bot"
    override val personId: String
        get() = id

    /**
     * Exposes the private ai flag.
     */
    fun isAi(): Boolean = ai
}
