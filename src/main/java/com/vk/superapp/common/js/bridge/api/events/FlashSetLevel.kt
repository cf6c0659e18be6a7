package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class FlashSetLevel {

    /**
     * Level is a Float with no range check here; the request id is required.
     */
    data class Parameters(
        @b_2("level")
        private val level: Float,
        @b_2("request_id")
        private val requestId: String
    )

    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppFlashSetLevelResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * Data reports only a Boolean result.
         */
        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String?
        )
    }

}
