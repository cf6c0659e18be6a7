/*
 * Defines the Gson-mapped JSON shapes for opening an external link: Parameters carries the url and
 * request id, and Response returns a Data payload under a fixed type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class OpenExternalLink {
    data class Parameters(
        @SerializedName("url")
        private val url: String,
        @SerializedName("request_id") private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppOpenExternalLinkResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * The query params default to null, so a Data may carry only the request id.
         */
        data class Data(
            @SerializedName("query_params")
            private val queryParams: String? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
