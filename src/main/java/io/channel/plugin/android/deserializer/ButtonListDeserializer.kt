/*
 * Turns a JSON array into a list of Button by parsing each element with a private Gson that knows
 * the Action subtypes.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.channel.plugin.android.model.api.Button
import java.lang.reflect.Type

internal class ButtonListDeserializer: JsonDeserializer<List<Button>> {

    /**
     * The passed context is ignored, and this instance carries the Action factory so any Action
     * inside a Button resolves by its type field.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createActionAdapterFactory())
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Button> {
        val buttons = mutableListOf<Button>()
        // Input that is not an array, or an element that is not an object, throws
        // IllegalStateException.
        json.asJsonArray.forEach { item ->
            val button = gson.fromJson(item.asJsonObject, Button::class.java)
            buttons.add(button)
        }

        return buttons
    }
}
