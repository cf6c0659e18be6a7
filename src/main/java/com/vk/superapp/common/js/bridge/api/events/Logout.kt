/*
 * Describes the JSON for a logout bridge event: a request carrying a request_id, answered by
 * either a result object or a failure object that echoes the id. Gson maps each field through its
 * @SerializedName key. The type strings have defaults, so Kotlin callers pass only the id and any
 * error details.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class Logout {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppLogoutResult",
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppLogoutFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {
        /**
         * The only reason Type offers is CLIENT_ERROR, written as client_error; requestId and
         * clientError default to null, so either may be omitted when building the error.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null,
        ) : BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

}
