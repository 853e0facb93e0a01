/*
 * Describes one command parameter read from JSON through Gson, carrying localized name and
 * description via NameDescI18nEntity, a declared type, optional choices and flags.
 * TypedValue.create turns raw text into a wrapper that matches the declared type.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class ParamDefinition(
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    val type: Type = Type.Unknown,
    val required: Boolean,
    val choices: List<Choice>?,
    val autoComplete: Boolean?,
    val alfDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {

    /**
     * Built from the name and description, so a null description gives a suffix of "null": name
     * "count" with no description yields "count-null".
     */
    val id: String get() = "$defaultName-$defaultDescription"

    enum class Type {
        @SerializedName("string")
        String,

        @SerializedName("int")
        Int,

        @SerializedName("bool")
        Bool,

        @SerializedName("float")
        Float,

        /**
         * Has no serialized name, so no JSON string maps onto it by annotation.
         */
        Unknown
    }

    sealed interface TypedValue<T> {

        val value: T

        data class String(override val value: kotlin.String?) : TypedValue<kotlin.String?>
        data class Int(override val value: kotlin.Int?) : TypedValue<kotlin.Int?>
        data class Bool(override val value: Boolean?) : TypedValue<Boolean?>
        data class Float(override val value: kotlin.Float?) : TypedValue<kotlin.Float?>

        companion object {
            /**
             * Never throws on bad text: when parsing fails, the matching wrapper holds null, so
             * callers must check value rather than catch exceptions.
             */
            fun create(type: Type, value: kotlin.String): TypedValue<*> {
                return when (type) {
                    Type.String -> {
                        String(value)
                    }

                    Type.Int -> {
                        val integerValue = value.toIntOrNull()
                        Int(integerValue)
                    }

                    Type.Bool -> {
                        // Lowercasing first lets "TRUE" or "True" parse, while the strict parse
                        // accepts only "true" or "false", so "yes" gives Bool(null).
                        val booleanValue = value.lowercase().toBooleanStrictOrNull()
                        Bool(booleanValue)
                    }

                    Type.Float -> {
                        val floatValue = value.toFloatOrNull()
                        Float(floatValue)
                    }

                    // The input is discarded and a String wrapper holding null is returned.
                    Type.Unknown -> {
                        String(null)
                    }
                }
            }
        }
    }
}
