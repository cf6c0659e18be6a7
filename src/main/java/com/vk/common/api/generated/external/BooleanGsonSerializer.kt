/*
 * Converts nullable Booleans to and from the numeric 0/1 flags used in API JSON, serving Gson in
 * both directions.
 */
package com.vk.common.api.generated.external

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class BooleanGsonSerializer : JsonSerializer<Boolean?>, JsonDeserializer<Boolean?> {
    
    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Null and false both write 0, so null does not survive serialization.
        return JsonPrimitive(if (src == true) 1 else 0)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Boolean? {
        // JsonNull, arrays and objects are not primitives and give null rather than false.
        val value = json as? JsonPrimitive ?: return null
        // Only the strings "1" and "true" map to true; any other primitive, such as 0, "false" or
        // "1.0", gives false.
        return when (value.asString) {
            "1",
            "true" -> true
            else -> false
        }
    }

}
