package io.channel.plugin.android.model.entity

/** Anything the stores keep by id. */
interface Entity {
    val id: String
}
