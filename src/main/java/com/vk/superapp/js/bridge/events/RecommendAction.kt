/*
 * Declares Gson-mapped payload shapes for a recommend bridge event. Parameters holds an optional
 * request id, Response wraps a boolean result under a fixed event type string, and Error reports a
 * failure.
 */
package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses
import com.google.gson.annotations.SerializedName

class RecommendAction {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String? = null
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppRecommendResult",
        @SerializedName("data")
        private val data: Data
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String? = null
        )
    }

    /**
     * Unlike GetAuthToken.Error, this class serializes the client error under the data key, not
     * client_error.
     */
    data class Error(
        @SerializedName("type")
        private val type: String? = "VKWebAppRecommendFailed",
        @SerializedName("data")
        private val clientError: Responses.ClientError? = null
    ) : BridgeError
}
