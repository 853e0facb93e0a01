/*
 * A selectable option with a name, per-locale names and descriptions, and an untyped value that
 * callers read as a string through toString.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class Choice(
    @SerializedName("name")
    override val defaultName: String,
    private val value: Any,
    override val nameDescI18nMap: Map<String, NameDesc>?
) : NameDescI18nEntity {
    // NOTE: description is not used now.
    override var defaultDescription: String? = null
        private set

    val valueAsString: String
        get() = value.toString()
}
