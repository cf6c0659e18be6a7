/*
 * Gson-mapped shapes for an audio stop event: Parameters carries the request id, and Response has
 * no data payload, only its fixed type tag and a nullable request id.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

object AudioStopped {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppAudioStopped",

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse
}
