package com.vk.superapp.ads.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class BannerAdClosedByUser {

    /**
     * The type string is fixed by default, so callers usually pass only data and requestId.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppBannerAdClosedByUser",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * Width, height, location and layout type are required. The optional fields default to
         * null. This requestId is independent of the one in Response.
         */
        data class Data(
            @b_2("banner_width")
            private val bannerWidth: Int,
            @b_2("banner_height")
            private val bannerHeight: Int,
            @b_2("banner_location")
            private val bannerLocation: String,
            @b_2("layout_type")
            private val layoutType: String,
            @b_2("banner_align")
            private val bannerAlign: String? = null,
            @b_2("height_type")
            private val heightType: String? = null,
            @b_2("orientation")
            private val orientation: String? = null,
            @b_2("request_id")
            private val requestId: String?
        )

    }
}
