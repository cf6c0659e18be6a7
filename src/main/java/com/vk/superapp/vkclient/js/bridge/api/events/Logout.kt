/*
 * Gson-mapped shapes for a logout bridge call: Parameters holds only request_id, and Response,
 * typed VKWebAppLogoutResult, has no data payload, just the request id.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class Logout {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppLogoutResult",
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse
}
