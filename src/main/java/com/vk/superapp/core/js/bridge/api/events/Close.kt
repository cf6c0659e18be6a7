/*
 * Gson-mapped parameters for the Close bridge request; only request_id has no default, while
 * status, clear_cache, payload and text default to null, and payload holds arbitrary JSON as in
 * the sample.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Has no members besides the nested Parameters type.
 */
internal class Close {

    /**
     * {
     *     status: 'success',
     *     payload: {
     *       another_key: 'another_value'
     *     },
     *     request_id: 'Close_0',
     *     text: 'Close app message'
     * }
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("status") val status: String? = null,
        @SerializedName("clear_cache") val clearCache: Boolean? = null,
        @SerializedName("payload") val payload: JsonObject? = null,
        @SerializedName("text") val text: String? = null,
    )
}
