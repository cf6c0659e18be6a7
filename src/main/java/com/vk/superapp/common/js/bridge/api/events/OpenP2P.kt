/*
 * Defines the JSON shapes for one web-app bridge call, mapped by Gson field names. Parameters
 * holds the incoming request, Response reports a boolean result, and Error reports a failure whose
 * only kind is a client error. The request id appears in each shape so that a reply can be matched
 * to its call.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

class OpenP2P {
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("url") val url: String? = null
    )

    /**
     * The type defaults to the success event name, so callers usually supply only the data and the
     * request id.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppOpenP2PResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppOpenP2PFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * Gson writes this constant as "client_error" instead of its Kotlin name.
             */
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
