package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonObject as i_2
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class GetLaunchParams {

    data class Parameters(
        @b_2("request_id") val requestId: String
    )

    /**
     * data is a single value here, not a nested Data class carrying its own requestId.
     */
    data class Response(
        @b_2("type") val type: String = "VKWebAppGetLaunchParamsResult",
        @b_2("data") val data: i_2,
        @b_2("request_id") val requestId: String?,
    ) : BridgeResponse
}
