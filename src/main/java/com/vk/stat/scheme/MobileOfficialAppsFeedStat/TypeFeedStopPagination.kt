/*
 * Stat payload whose pagination cursor is passed through a lengthFilters(256) FilteredString
 * before Gson writes it. Because nextFrom is transient, reflective Gson output carries only the
 * filtered copy under next_from. PersistenceSerializer instead stores the raw cursor and rebuilds
 * the object through the constructor, so the filter is applied again.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.stat.scheme.FilteredString
import com.google.gson.annotations.SerializedName
import utils.getStringOrNull
import utils.lengthFilters
import java.lang.reflect.Type

data class TypeFeedStopPagination(
    @Transient
    val nextFrom: String? = null
) {
    // Filtered copy of nextFrom; this is the value that gets serialized
    @field:SerializedName("next_from")
    private val nextFromFilter: FilteredString = FilteredString(lengthFilters(256))

    /**
     * This block must stay below the nextFromFilter declaration, because Kotlin runs initializers
     * in order and the filter would otherwise still be null here.
     */
    init {
        nextFromFilter.set(value = nextFrom)
    }

    class PersistenceSerializer : JsonSerializer<TypeFeedStopPagination>, JsonDeserializer<TypeFeedStopPagination> {
        override fun serialize(
            src: TypeFeedStopPagination,
            typeOfSrc: Type?,
            context: JsonSerializationContext?,
        ): JsonElement = JsonObject().apply {
            addProperty("next_from", src.nextFrom)
        }

        /**
         * The cast throws ClassCastException when the element is not a JSON object.
         */
        override fun deserialize(
            json: JsonElement,
            type: Type?,
            context: JsonDeserializationContext?,
        ): TypeFeedStopPagination = TypeFeedStopPagination(
            nextFrom = (json as JsonObject).getStringOrNull("next_from")
        )
    }
}
