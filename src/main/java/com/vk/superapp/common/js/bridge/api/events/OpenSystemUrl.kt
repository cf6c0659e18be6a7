/*
 * Defines the Gson-mapped JSON shapes for the bridge call that opens a link. The request carries
 * the link and a request id, and a success reply sets a boolean result. A failure reply is tagged
 * as a client error.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

class OpenSystemUrl {
    /**
     * Both fields are non-null here, unlike the optional url in the P2P parameters.
     */
    data class Parameters(
        @SerializedName("link") val link: String,
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppOpenSystemUrlResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    /**
     * The type defaults to the failure event name, so an error is built from its data alone.
     */
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppOpenSystemUrlFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * The single constant is serialized as "client_error".
             */
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
