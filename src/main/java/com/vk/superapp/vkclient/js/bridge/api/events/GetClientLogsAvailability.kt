package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class GetClientLogsAvailability {

    data class Parameters(
        @b_2("request_id")
        private val requestId: String,
    )

    /**
     * The type defaults to the fixed result name; requestId is nullable here but required in
     * Parameters.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppGetClientLogsAvailabilityResult",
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
