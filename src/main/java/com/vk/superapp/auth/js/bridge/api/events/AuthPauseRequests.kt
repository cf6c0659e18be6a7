/*
 * Gson-mapped shapes for pausing auth requests over the bridge: Parameters carries the caller's
 * request_id, and Response wraps a success flag under data.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class AuthPauseRequests {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAuthPauseRequestsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * request_id appears both here and on Response, so a reply can carry the id at top level
         * and inside data.
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
