package io.channel.plugin.android.model.entity

import io.channel.plugin.android.model.api.NameDesc

/** A name and description given by default and per language (key: language code). */
interface NameDescI18nEntity {
    val defaultName: String
    val defaultDescription: String?
    val nameDescI18nMap: Map<String, NameDesc>?
}
