/*
 * Gson-mapped shapes for the CanShowAltPayMethod bridge call: Parameters carries the incoming
 * request id, and Response wraps a boolean result with the request id, which is nullable.
 */
package com.vk.superapp.subscriptions.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class CanShowAltPayMethod {
    data class Parameters(

        @SerializedName("request_id")
        val requestId: String,
    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppCanShowAltPayMethodResult",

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
