/*
 * Gson-mapped shapes for resuming auth requests over the bridge, mirroring the pause call field
 * for field.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class AuthResumeRequests {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    /**
     * Only the type default differs from the pause reply; data wraps the boolean result, and
     * request_id is kept at both levels, each one nullable.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAuthResumeRequestsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
