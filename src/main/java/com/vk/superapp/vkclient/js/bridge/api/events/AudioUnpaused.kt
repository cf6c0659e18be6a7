/*
 * Maps the audio-unpaused bridge event for Gson: Parameters holds the request_id, and Response
 * carries a Data payload with flat type and id fields.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class AudioUnpaused {

    data class Parameters(
        @SerializedName("request_id") val requestId: String,
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAudioUnpaused",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse {
        /**
         * Both type and id default to null, so only requestId must be supplied.
         */
        data class Data(
            @SerializedName("type") val type: String? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("request_id") val requestId: String?,
        )
    }

}
