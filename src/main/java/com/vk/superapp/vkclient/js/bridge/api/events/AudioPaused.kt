/*
 * Gson-mapped shapes for an audio pause event: Parameters carries the request id, and Response
 * sends Data with an optional type, position and id under a fixed type tag.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

object AudioPaused {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppAudioPaused",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * Every field except requestId defaults to null, so Data can be built from the request id
         * alone.
         */
        data class Data(

            @SerializedName("type")
            val type: String? = null,

            @SerializedName("position")
            val position: Int? = null,

            @SerializedName("id")
            val id: String? = null,

            @SerializedName("request_id")
            val requestId: String?

        )
    }
}
