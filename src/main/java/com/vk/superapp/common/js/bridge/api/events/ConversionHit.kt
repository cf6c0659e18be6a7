package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class ConversionHit {
    
    /**
     * type defaults to the result name; only data and requestId need supplying.
     */
    data class Response(
        @b_2("type") private val type: String = "VKWebAppConversionHitResult",
        @b_2("data") private val data: Data,
        @b_2("request_id") private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("result") private val result: Boolean,
            @b_2("request_id") private val requestId: String?
        )
    }
    
    /**
     * Unlike the Response fields, every parameter here is non-null and has no default.
     */
    data class Parameters(
        @b_2("pixel_code") private val pixelCode: String,
        @b_2("conversion_event") private val conversionEvent: String,
        @b_2("conversion_value") private val conversionValue: Float,
        @b_2("request_id") private val requestId: String
    )
}
