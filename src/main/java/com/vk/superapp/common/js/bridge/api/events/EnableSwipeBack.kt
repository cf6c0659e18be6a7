package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class EnableSwipeBack {

    data class Parameters(
        @b_2("request_id")
        private val requestId: String
    )

    /**
     * The request id may be null here although Parameters requires one; Data also holds its own
     * nullable copy.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppEnableSwipeBackResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String?
        )
    }

}
