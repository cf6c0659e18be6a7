package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class CopyText {
    
    /**
     * type is set by default; requestId stays nullable in both Response and Data.
     */
    data class Response(
        @b_2("type") private val type: String = "VKWebAppCopyTextResult",
        @b_2("data") private val data: Data,
        @b_2("request_id") private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("result") private val result: Boolean,
            @b_2("request_id") private val requestId: String?
        )
    }
    
    /**
     * text and requestId are both required.
     */
    data class Parameters(
        @b_2("text") private val text: String,
        @b_2("request_id") private val requestId: String
    )
}
