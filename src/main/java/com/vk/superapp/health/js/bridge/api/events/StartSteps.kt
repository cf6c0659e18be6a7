package com.vk.superapp.health.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class StartSteps {
    /**
     * requestId is required here, yet nullable in Response and Data.
     */
    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )

    /**
     * type defaults to "VKWebAppStartStepsResult", so callers pass only data and requestId.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppStartStepsResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse {
        data class Data(
            @b_2("result")
            val result: Boolean,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
