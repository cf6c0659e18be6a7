/*
 * Two stat payload types that each carry a track code, with JSON conversion written two ways. For
 * reflective serialization the constructor's trackCode is transient, and a private FilteredString,
 * built at construction from statList(256), stands in under "track_code". Each nested
 * PersistenceSerializer maps by hand instead: a reads the keys from a JsonObject and calls the
 * constructor, so the filtered field is rebuilt from whatever was read, while b writes the
 * properties into a new JsonObject.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.h_2
import com.google.gson.p_2
import com.google.gson.annotations.SerializedName
import util.JsonFields
import util.statList
import java.lang.reflect.Type

class CommonStat {
    /**
     * trackCode is non-null here, unlike in TypeCommonEventItem, so a reads it with getString
     * rather than getStringOrNull.
     */
    data class TypeTrackCodeItem(
        @Transient val trackCode: String
    ) {
        // Written under "track_code" in place of the transient trackCode
        @SerializedName("track_code")
        private val filteredTrackCode = FilteredString(
            statList(256)
        ).also { it.setFiltered(trackCode) }

        class PersistenceSerializer : p_2<TypeTrackCodeItem>, h_2<TypeTrackCodeItem> {
            /**
             * The cast throws ClassCastException if json is not a JSON object; typeOfT and context
             * are not read.
             */
            override fun a(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): TypeTrackCodeItem {
                (json as JsonObject).also { jObj ->
                    return TypeTrackCodeItem(
                        trackCode = (JsonFields.getString(jObj, "track_code"))
                    )
                }
            }

            override fun b(src: TypeTrackCodeItem, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                // Each call builds a new JsonObject, and the only key written is "track_code".
                return JsonObject().also { jObj ->
                    jObj.v("track_code", src.trackCode)
                }
            }
        }
    }

    /**
     * Every property is nullable and defaults to null, so an empty instance is valid, and
     * setFiltered receives null when no track code is given.
     */
    data class TypeCommonEventItem(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("owner_id") val ownerId: Long? = null,
        @SerializedName("url") val url: String? = null,
        @Transient val trackCode: String? = null,
    ) {
        // Written under "track_code" in place of the transient trackCode
        @SerializedName("track_code")
        private val filteredTrackCode = FilteredString(
            statList(256)
        ).also { it.setFiltered(trackCode) }

        class PersistenceSerializer : p_2<TypeCommonEventItem>, h_2<TypeCommonEventItem> {
            /**
             * Each key goes through an OrNull reader, which matches the nullable constructor
             * parameters.
             */
            override fun a(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): TypeCommonEventItem {
                (json as JsonObject).also { jObj ->
                    return TypeCommonEventItem(
                        id = (JsonFields.getLongOrNull(jObj, "id")),
                        ownerId = (JsonFields.getLongOrNull(jObj, "owner_id")),
                        url = (JsonFields.getStringOrNull(jObj, "url")),
                        trackCode = (JsonFields.getStringOrNull(jObj, "track_code"))
                    )
                }
            }

            override fun b(
                src: TypeCommonEventItem,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement {
                // Key names match the @SerializedName names; trackCode goes out unfiltered, as in
                // TypeTrackCodeItem.
                return JsonObject().also { jObj ->
                    jObj.t(src.id, "id")
                    jObj.t(src.ownerId, "owner_id")
                    jObj.v("url", src.url)
                    jObj.v("track_code", src.trackCode)
                }
            }
        }
    }
}
