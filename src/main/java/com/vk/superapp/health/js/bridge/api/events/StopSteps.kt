/*
 * Gson field mappings for a bridge call. Parameters brings a request_id in, and Response sends
 * back a boolean result in data, tagged with its type string.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class StopSteps {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStopStepsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {
        /**
         * This request_id duplicates the top-level one, and either may be null; Parameters
         * requires one.
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
