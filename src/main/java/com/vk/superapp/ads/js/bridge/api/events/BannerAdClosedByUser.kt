/*
 * Models the bridge event sent when the user closes a banner ad. Response carries the fixed type
 * string VKWebAppBannerAdClosedByUser, a request id and a nested Data object. Data holds the
 * banner's size, location and layout. Gson writes each field under the snake_case key given in its
 * @SerializedName.
 */
package com.vk.superapp.ads.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class BannerAdClosedByUser {

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppBannerAdClosedByUser",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * Width, height, location and layout type must be supplied. Align, height type and
         * orientation default to null when the caller leaves them out.
         */
        data class Data(
            @SerializedName("banner_width")
            private val bannerWidth: Int,
            @SerializedName("banner_height")
            private val bannerHeight: Int,
            @SerializedName("banner_location")
            private val bannerLocation: String,
            @SerializedName("layout_type")
            private val layoutType: String,
            @SerializedName("banner_align")
            private val bannerAlign: String? = null,
            @SerializedName("height_type")
            private val heightType: String? = null,
            @SerializedName("orientation")
            private val orientation: String? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )

    }
}
