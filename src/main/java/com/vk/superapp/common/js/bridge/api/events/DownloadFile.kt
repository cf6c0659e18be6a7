/*
 * Gson-mapped request and reply for a file download: Parameters carries the url, target filename
 * and request_id as required strings, and Response reports a boolean result under data with a
 * fixed default type.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class DownloadFile {

    data class Parameters(
        @SerializedName("url")
        private val url: String,
        @SerializedName("filename")
        private val filename: String,
        @SerializedName("request_id")
        private val requestId: String
    )

    /**
     * Response and Data both carry request_id, and both allow it to be null.
     */
    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppDownloadFileResult",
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
