/*
 * Gson-mapped models for a scope check: Parameters carries the scopes string and a request id, and
 * Response carries a Data payload of per-scope results.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class CheckAllowedScopes {
    
    data class Response(
        @SerializedName("type") private val type: String = "VKWebAppCheckAllowedScopesResult",
        @SerializedName("data") private val data: Data,
        @SerializedName("request_id") private val requestId: String?
    ) : BridgeResponse {
        /**
         * Data repeats the request id beside the result list; result may be null, and each Result
         * pairs a scope name with whether it is allowed.
         */
        data class Data(
            @SerializedName("result") private val result: List<Result>? = null,
            @SerializedName("request_id") private val requestId: String?
        ) {
            data class Result(
                @SerializedName("scope") private val scope: String,
                @SerializedName("allowed") private val allowed: Boolean,
            )
        }
    }
    
    data class Parameters(
        @SerializedName("scopes") private val scopes: String,
        @SerializedName("request_id") private val requestId: String
    )
}
