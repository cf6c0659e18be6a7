package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class DenyNotifications {

    data class Parameters(
        @b_2("request_id") val requestId: String
    )

    /**
     * The type value ends in "Result" and does not match the class name.
     */
    data class Response(
        @b_2("type") val type: String = "VKWebAppDenyNotificationsResult",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("result") val result: Boolean,
            @b_2("request_id") val requestId: String?
        )
    }
}
