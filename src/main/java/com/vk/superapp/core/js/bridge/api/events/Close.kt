package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonObject as i_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only requestId is required; status, clearCache, payload and text all default to null when
 * absent.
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
        @b_2("request_id") val requestId: String,
        @b_2("status") val status: String? = null,
        @b_2("clear_cache") val clearCache: Boolean? = null,
        @b_2("payload") val payload: i_2? = null,
        @b_2("text") val text: String? = null,
    )
}
