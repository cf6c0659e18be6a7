/*
 * Gson-mapped shapes for a bridge event that reports whether client logs are available. Parameters
 * holds only the request id. Response wraps a boolean result in Data, and Error wraps a typed
 * failure, each with a default type string naming the outcome.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class GetClientLogsAvailability {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetClientLogsAvailabilityResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetClientLogsAvailabilityFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeErrorData {
            internal enum class Type {
                /**
                 * The only failure kind declared for this event, serialized as client_error.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
