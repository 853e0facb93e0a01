/*
 * Defines three parcelable action kinds: web, command and wam. Each kind pairs a fixed type string
 * with its own attribute class. The type is a getter outside the constructor, so it is not
 * parcelled and always follows the class.
 */
package io.channel.plugin.android.model.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal interface Action : Parcelable {
    @Parcelize
    data class Web(
        override val attributes: Attribute.Web,
    ) : Action {
        override val type: String
            get() = "web"
    }

    @Parcelize
    data class Command(
        override val attributes: Attribute.Command,
    ) : Action {
        override val type: String
            get() = "command"
    }

    @Parcelize
    data class Wam(
        override val attributes: Attribute.Wam,
    ) : Action {
        override val type: String
            get() = "wam"
    }

    /**
     * Each subclass sets this to its own constant: "web", "command" or "wam".
     */
    val type: String

    val attributes: Attribute

    interface Attribute : Parcelable {
        @Parcelize
        data class Web(val url: String) : Attribute

        @Parcelize
        data class Command(
            val appId: String,
            val name: String,
            val params: Map<String, String>?,
        ) : Attribute

        @Parcelize
        data class Wam(
            val appId: String,
            val clientId: String,
            val name: String,
            val wamArgs: Map<String, String>,
        ) : Attribute
    }
}
