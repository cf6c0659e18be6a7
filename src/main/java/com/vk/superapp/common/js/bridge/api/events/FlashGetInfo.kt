/*
 * Gson-mapped request and reply for querying the flashlight: Parameters holds only request_id, and
 * Response reports under data whether the flash is available and, optionally, its level.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class FlashGetInfo {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppFlashGetInfoResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * level defaults to null, so a reply may state is_available alone.
         */
        data class Data(
            @SerializedName("is_available")
            private val isAvailable: Boolean,
            @SerializedName("level")
            private val level: Float? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }

}
