package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class AudioUnpaused {

    data class Parameters(
        @b_2("request_id") val requestId: String,
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppAudioUnpaused",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?,
    ) : BridgeResponse {
        /**
         * Unlike AudioTrackChanged, type and id sit directly in data and both default to null, not
         * "file".
         */
        data class Data(
            @b_2("type") val type: String? = null,
            @b_2("id") val id: String? = null,
            @b_2("request_id") val requestId: String?,
        )
    }

}
