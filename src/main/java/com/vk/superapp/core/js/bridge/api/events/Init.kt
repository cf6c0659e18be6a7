/*
 * Gson-mapped request and result for the Init bridge event: the request can set
 * supports_transparent_status, and the result reports a boolean under data.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class Init {

    /**
     * {
     *     supports_transparent_status: true,
     *     request_id: 'Init_0'
     * }
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("supports_transparent_status") val supportsTransparentStatus: Boolean? = null
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppInitResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {

        /**
         * Has the same shape as the BecameInteractive result data: a boolean result plus a
         * nullable request_id that repeats the top-level one.
         */
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }
}
