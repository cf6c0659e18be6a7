package com.vk.superapp.ads.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class CheckNativeAds {

    /**
     * requestId is non-null here but nullable in Response. A null useWaterfall leaves the choice
     * unset.
     */
    data class Parameters(
        @b_2("ad_format")
        private val adFormat: String,
        @b_2("request_id")
        private val requestId: String,
        @b_2("use_waterfall")
        private val useWaterfall: Boolean? = null
    )

    /**
     * The result type defaults to a fixed string distinct from the request.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppCheckNativeAdsResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
