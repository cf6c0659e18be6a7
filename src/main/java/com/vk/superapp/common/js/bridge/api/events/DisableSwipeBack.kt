/*
 * Gson-mapped request and reply for disabling swipe-back: Parameters holds the caller's
 * request_id, and Response wraps a boolean result under data, tagged with a fixed default type.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class DisableSwipeBack {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppDisableSwipeBackResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * Repeats request_id inside data; both copies may be null, unlike the one in Parameters.
         */
        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }

}
