/*
 * Maps the deny-notifications bridge call: Parameters holds the request_id, and Response reports
 * the outcome under a fixed result type string.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class DenyNotifications {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppDenyNotificationsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }
}
