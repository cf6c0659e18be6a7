/*
 * Models the JSON for one bridge event as data classes that Gson reads and writes: Parameters for
 * the request, Response for success and Error for failure. All fields are private and set only
 * through constructors.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

object AllowATT {
    data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppAllowATTFailed",
        @SerializedName("data")
        private val data: Data
    ) : BridgeError {
        /**
         * Both requestId and clientError default to null, so an error can be built from its type
         * alone; Gson by default leaves null fields out of the output.
         */
        data class Data(
            @SerializedName("type")
            private val type: Type,
            @SerializedName("request_id")
            private val requestId: String? = null,
            @SerializedName("client_error")
            private val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    /**
     * The request id can appear twice, at top level and inside data; both are nullable here, while
     * Parameters declares its id as non-null.
     */
    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppAllowATTResult",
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
