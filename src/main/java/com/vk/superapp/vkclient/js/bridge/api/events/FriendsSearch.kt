/*
 * Maps the friends search bridge call: Parameters takes a request_id plus optional flags and id
 * filters. Response returns the found friend ids and list ids inside Data under a fixed type
 * string.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class FriendsSearch {
    /**
     * Every field except requestId defaults to null, so a request may omit all search options.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("lists") val lists: Boolean? = null,
        @SerializedName("multi") val multi: Boolean? = null,
        @SerializedName("listIds") val listIds: List<Int>? = null,
        @SerializedName("ids") val ids: List<Int>? = null,
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppFriendsFound",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse {
        /**
         * Data reuses the ids and listIds JSON keys from Parameters, and both lists are nullable.
         */
        data class Data(
            @SerializedName("ids") val ids: List<Int>? = null,
            @SerializedName("listIds") val listIds: List<Int>? = null,
            @SerializedName("request_id") val requestId: String?,
        )
    }
}
