/*
 * Defines the reply to a view-settings bridge call: a BridgeResponse whose data holds only a
 * boolean result and the request id, each property bound to its JSON key by SerializedName.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class SetViewSettings {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSetViewSettingsResult",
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
