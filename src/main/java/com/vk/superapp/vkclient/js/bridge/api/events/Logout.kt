package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class Logout {

    data class Parameters(
        @b_2("request_id")
        val requestId: String,
    )

    /**
     * This response carries no data payload, only type and requestId.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppLogoutResult",
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse
}
