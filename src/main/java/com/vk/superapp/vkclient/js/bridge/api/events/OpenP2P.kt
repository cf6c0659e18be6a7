/*
 * Gson-mapped shapes for a P2P bridge call: Parameters needs request_id with an optional url, and
 * Response, typed VKWebAppOpenP2PResult, returns a boolean result plus the request id.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class OpenP2P {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("url")
        val url: String? = null,
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenP2PResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
