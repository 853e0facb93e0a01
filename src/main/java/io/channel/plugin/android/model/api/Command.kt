/*
 * A command with a localized name and description, optional parameter definitions and a scope.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class Command(
    val appId: String,
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    val paramDefinitions: List<ParamDefinition>?,
    val scope: String,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {
    /**
     * Joins appId, scope and name with hyphens, e.g. appId "a1", scope "user" and name "help" give
     * "a1-user-help".
     */
    val id: String
        get() = "$appId-$scope-$defaultName"
}
