/*
 * Gson serializer that flattens two serialized JSON objects into one top-level object. Properties
 * of the first are copied in, then those of the second if it is not JSON null.
 */
package com.vk.superapp.api.dto.geo.directions.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import request.DirectionRequest
import java.lang.reflect.Type

/**
 * Merges the properties of both serialized parts into a single JSON object.
 */
internal class DirectionRequestSerializer : JsonSerializer<DirectionRequest> {
    override fun serialize(
        src: DirectionRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Starts empty and keeps insertion order, so keys of the first part come before new keys
        // of the second.
        val commonRequestParameters = JsonObject()

        val serializableClass = context.serialize(null).asJsonObject
        val requestParametersClass = context.serialize(null)

        for (field in serializableClass.entrySet()) {
            commonRequestParameters.add(field.key, serializableClass[field.key])
        }

        // Only an object adds properties; JSON null leaves the result as the first part alone.
        if (requestParametersClass::class != JsonNull::class) {
            val requestParameters = requestParametersClass.asJsonObject
            for (field in requestParameters.entrySet()) {
                // JsonObject.add replaces a key already copied, so on a shared key this part's
                // value wins.
                commonRequestParameters.add(field.key, requestParameters[field.key])
            }
        }

        return commonRequestParameters
    }
}
