/*
 * Defines the Gson-mapped shapes of a custom-config request over the JS bridge. Parameters holds
 * the incoming request_id, Response may carry Data listing supported OAuth values, and Error
 * reports a failure with a typed reason.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class GetCustomConfig {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    /**
     * Unlike the cookies result, whose data is required, data here defaults to null, so a response
     * can be built with no payload at all.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetCustomConfig",
        @SerializedName("data") val data: Data? = null,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {

        /**
         * supportedOauth also defaults to null, so a null value and an empty list are separate
         * cases.
         */
        data class Data(
            @SerializedName("supported_oauth") val supportedOauth: List<String>? = null,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetCustomConfigFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
