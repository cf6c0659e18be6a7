/*
 * Pairs the parameters of a native-ads check, read from snake_case keys, with a Response that
 * returns a boolean result under the fixed type VKWebAppCheckNativeAdsResult.
 */
package com.vk.superapp.ads.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class CheckNativeAds {

    /**
     * The ad format and request id must be supplied, while use_waterfall is optional and defaults
     * to null.
     */
    data class Parameters(
        @SerializedName("ad_format")
        private val adFormat: String,
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("use_waterfall")
        private val useWaterfall: Boolean? = null
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppCheckNativeAdsResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
