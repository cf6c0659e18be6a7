package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class CheckAllowedScopes {
    
    data class Response(
        @b_2("type") private val type: String = "VKWebAppCheckAllowedScopesResult",
        @b_2("data") private val data: Data,
        @b_2("request_id") private val requestId: String?
    ) : BridgeResponse {
        /**
         * request_id appears both here and on the enclosing Response; result defaults to null, not
         * an empty list.
         */
        data class Data(
            @b_2("result") private val result: List<Result>? = null,
            @b_2("request_id") private val requestId: String?
        ) {
            data class Result(
                @b_2("scope") private val scope: String,
                @b_2("allowed") private val allowed: Boolean,
            )
        }
    }
    
    /**
     * scopes is a single string, not a list.
     */
    data class Parameters(
        @b_2("scopes") private val scopes: String,
        @b_2("request_id") private val requestId: String
    )
}
