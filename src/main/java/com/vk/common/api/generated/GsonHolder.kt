/*
 * Provides a Gson adapter for nullable Boolean fields that takes either numeric or textual
 * booleans on input and always writes numbers on output.
 */
package com.vk.common.api.generated

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GsonHolder {
    // Reads "1"/"true" as true and writes booleans as 1/0.
    class BooleanGsonSerializer : JsonDeserializer<Boolean?>, JsonSerializer<Boolean?> {
        override fun deserialize(
            json: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): Boolean? {
            return if (json is JsonPrimitive) {
                // asString turns a number primitive into its text, so 1 becomes "1" and 1.0
                // becomes "1.0". Anything but exactly "1" or "true" gives false, including "True"
                // and 2.
                val value = (json as JsonPrimitive).asString
                "1" == value || "true" == value
            } else {
                // Objects, arrays and JSON null are not primitives, so they give null rather than
                // false.
                null
            }
        }

        override fun serialize(
            src: Boolean?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Both null and false are written as 0, so a null value comes back as false after a
            // round trip.
            return JsonPrimitive(if (src == true) 1 else 0)
        }
    }
}
