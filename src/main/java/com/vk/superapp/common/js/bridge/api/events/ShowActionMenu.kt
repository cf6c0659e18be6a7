/*
 * Gson-mapped request and reply for showing an action menu; Response carries a fixed result type
 * name and a Data holding a boolean outcome.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class ShowActionMenu {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("disabled_actions")
        val disabledActions: List<String>? = null
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowActionMenuResult",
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
