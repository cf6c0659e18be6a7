/*
 * Gson-mapped request and reply for enabling swipe-back, shaped like DisableSwipeBack except for
 * the default type: a required request_id in, a boolean result under data out.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class EnableSwipeBack {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    /**
     * Private fields expose no public getters; serialization reads them by reflection.
     */
    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppEnableSwipeBackResult",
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
