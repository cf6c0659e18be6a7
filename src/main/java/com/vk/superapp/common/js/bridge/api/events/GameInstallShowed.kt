/*
 * Defines the JSON shapes for a game install prompt bridge event: Parameters with only a request
 * id, a success Response, and an Error. The Response and Error type strings default to fixed
 * values, and a failure's reason and ClientError sit in the nested Data.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class GameInstallShowed {
    /**
     * The request id is non-null here, though the Response echoes it as nullable.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGameInstallShowedResult",
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGameInstallShowedFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            /**
             * Gson maps this single constant to client_error.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
