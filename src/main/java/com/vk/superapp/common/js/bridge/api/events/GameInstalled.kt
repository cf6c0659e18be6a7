/*
 * Gson-mapped request and reply shapes for a bridge event: Parameters carries the incoming
 * request_id, and the outcome goes back as Response or Error. Each of these sets its type field to
 * a fixed event name by default, so callers only fill in the request id or the error details.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class GameInstalled {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    /**
     * Response implements BridgeResponse and Error implements BridgeError, so either can be passed
     * wherever the bridge expects a success or a failure reply.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGameInstalledResult",
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGameInstalledFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeErrorData {
            internal enum class Type {
                /**
                 * Gson writes this constant as client_error instead of its Kotlin name.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
