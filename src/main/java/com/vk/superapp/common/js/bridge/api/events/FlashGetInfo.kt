package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class FlashGetInfo {

    data class Parameters(
        @b_2("request_id")
        private val requestId: String
    )

    /**
     * The type defaults to the result event name.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppFlashGetInfoResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * Level defaults to null, so Data can be built from availability and request id alone.
         */
        data class Data(
            @b_2("is_available")
            private val isAvailable: Boolean,
            @b_2("level")
            private val level: Float? = null,
            @b_2("request_id")
            private val requestId: String?
        )
    }

}
