/*
 * Gson-mapped shapes for one bridge call: Parameters carries the request id in, and Response
 * returns a boolean result inside Data under a fixed type tag.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

object AddToFavorites {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    /**
     * Only data and requestId must be supplied, because type keeps its default tag.
     */
    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppAddToFavoritesResult",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse {

        data class Data(

            @SerializedName("result")
            val result: Boolean,

            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
