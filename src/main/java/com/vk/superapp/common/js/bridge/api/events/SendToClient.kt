/*
 * Describes the Gson JSON shapes for the send-to-client bridge call. Parameters holds the incoming
 * request, Response wraps a boolean result and Error wraps a typed failure. Each outcome can carry
 * the request id taken from Parameters, both at the top of Response and inside the Data objects.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

class SendToClient {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("group_id")
        val groupId: Int? = null,
        @SerializedName("fragment")
        val fragment: String? = null,
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSendToClientResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSendToClientFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * CLIENT_ERROR is the one failure kind defined, and Gson writes it as client_error
             * through its SerializedName.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
