package io.channel.plugin.android.model.entity

/** Points at a person by type ("user", "manager", "bot") and id. */
interface PersonEntity {
    val personType: String?
    val personId: String?
}
