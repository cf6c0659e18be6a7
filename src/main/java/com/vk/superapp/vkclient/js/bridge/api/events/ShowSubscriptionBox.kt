/*
 * Gson-mapped result of the VKWebAppShowSubscriptionBoxResult bridge event, carrying a success
 * flag, an optional subscription id and the echoed request id.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class ShowSubscriptionBox {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowSubscriptionBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {

        /**
         * subscriptionId defaults to null, so Kotlin callers may omit it.
         */
        data class Data(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("subscription_id")
            val subscriptionId: Int? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
