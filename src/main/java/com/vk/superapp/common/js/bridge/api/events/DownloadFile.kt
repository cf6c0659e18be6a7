package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class DownloadFile {

    /**
     * All three fields are non-null, so a request always carries a url, a filename and a request
     * id.
     */
    data class Parameters(
        @b_2("url")
        private val url: String,
        @b_2("filename")
        private val filename: String,
        @b_2("request_id")
        private val requestId: String
    )

    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppDownloadFileResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * Data repeats the request id.
         */
        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String?
        )
    }

}
