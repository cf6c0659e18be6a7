/*
 * Gson-mapped request and reply for a request box: Parameters carries the target uid, the message
 * and the request id, and Response reports success as a BridgeResponse.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class ShowRequestBox {
    data class Parameters(
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("requestKey")
        val requestKey: String? = null
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowRequestBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
