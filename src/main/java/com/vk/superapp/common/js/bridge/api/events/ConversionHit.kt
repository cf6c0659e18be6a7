/*
 * Gson-mapped models for a conversion hit: Parameters names a pixel code, an event and a numeric
 * value, and Response returns a Data payload with a boolean result.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class ConversionHit {
    
    data class Response(
        @SerializedName("type") private val type: String = "VKWebAppConversionHitResult",
        @SerializedName("data") private val data: Data,
        @SerializedName("request_id") private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result") private val result: Boolean,
            @SerializedName("request_id") private val requestId: String?
        )
    }
    
    /**
     * conversionValue is a Float, so Gson writes it as a JSON number, not a string; all four
     * parameters are non-null.
     */
    data class Parameters(
        @SerializedName("pixel_code") private val pixelCode: String,
        @SerializedName("conversion_event") private val conversionEvent: String,
        @SerializedName("conversion_value") private val conversionValue: Float,
        @SerializedName("request_id") private val requestId: String
    )
}
