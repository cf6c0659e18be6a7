/*
 * Gson-mapped request and reply for setting the flash level: Parameters pairs a required Float
 * level with request_id, and Response returns a boolean result under data with a fixed default
 * type.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class FlashSetLevel {

    /**
     * Nothing here checks the range of level.
     */
    data class Parameters(
        @SerializedName("level")
        private val level: Float,
        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppFlashSetLevelResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }

}
