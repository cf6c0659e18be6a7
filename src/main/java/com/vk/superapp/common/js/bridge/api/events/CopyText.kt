/*
 * Gson-mapped models for a copy-text call: Parameters carries the text and a request id, and
 * Response wraps a Data payload with a boolean result.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class CopyText {
    
    /**
     * Unlike Parameters, the response allows a null request id.
     */
    data class Response(
        @SerializedName("type") private val type: String = "VKWebAppCopyTextResult",
        @SerializedName("data") private val data: Data,
        @SerializedName("request_id") private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result") private val result: Boolean,
            @SerializedName("request_id") private val requestId: String?
        )
    }
    
    data class Parameters(
        @SerializedName("text") private val text: String,
        @SerializedName("request_id") private val requestId: String
    )
}
