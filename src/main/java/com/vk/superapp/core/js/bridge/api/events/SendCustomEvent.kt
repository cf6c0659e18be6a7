/*
 * Describes the JSON shapes of a custom-event bridge call. Parameters carries the event name and
 * request id, plus optional type, timezone, json and screen strings. Response wraps a boolean
 * result as a BridgeResponse.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class SendCustomEvent {
    data class Parameters(
        @SerializedName("event")
        val event: String,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("timezone")
        val timezone: String? = null,
        @SerializedName("json")
        val json: String? = null,
        @SerializedName("screen")
        val screen: String? = null
    )

    /**
     * The type defaults to the result event name, and the request id appears both here and again
     * inside Data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSendCustomEventResult",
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
