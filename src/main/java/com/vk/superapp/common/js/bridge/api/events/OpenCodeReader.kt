/*
 * Defines the Gson-mapped JSON shapes for a code reader bridge call: Parameters holds the request
 * id, and Response wraps a Data payload under a fixed type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class OpenCodeReader {
    data class Parameters(
        @SerializedName("request_id") private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppOpenCodeReaderResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * The request id appears both here and on Response, and both are nullable. A Data built
         * from a request id alone has a null codeData.
         */
        data class Data(
            @SerializedName("code_data")
            private val codeData: String? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
