/*
 * Gson-mapped payloads for the BecameInteractive bridge event: a request that carries only its
 * request_id, and a result whose type defaults to VKWebAppBecameInteractiveResult.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class BecameInteractive {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppBecameInteractiveResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse {

        /**
         * The request_id is carried both at the top level and inside data, and either one may be
         * null.
         */
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?,
        )
    }
}
