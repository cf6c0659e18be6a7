/*
 * Gson-mapped request and reply for asking whether client logs can be fetched. Parameters holds
 * only the request id, and Response reports a Boolean result inside Data under a fixed type tag.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class GetClientLogsAvailability {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String,
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppGetClientLogsAvailabilityResult",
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
