package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class OpenCodeReader {
    data class Parameters(
        @b_2("request_id") private val requestId: String
    )

    /**
     * type defaults to the result event name; requestId is nullable here, unlike in Parameters.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppOpenCodeReaderResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * Only requestId must be passed; codeData defaults to null.
         */
        data class Data(
            @b_2("code_data")
            private val codeData: String? = null,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
