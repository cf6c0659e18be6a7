package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class OpenExternalLink {
    /**
     * Both url and requestId are non-null, and neither has a default.
     */
    data class Parameters(
        @b_2("url")
        private val url: String,
        @b_2("request_id") private val requestId: String
    )

    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppOpenExternalLinkResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * queryParams defaults to null; only requestId must be passed.
         */
        data class Data(
            @b_2("query_params")
            private val queryParams: String? = null,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
