/*
 * Holds the Gson-mapped payloads for the scroll-top bridge call: Parameters carry the request id,
 * Response reports the offset in its Data, and Error wraps a client error. The fixed type strings
 * are defaults, so callers usually pass only data and the request id.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

object ScrollTop {
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppScrollTopFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppScrollTopResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * The JSON key is camelCase scrollTop beside snake_case request_id, so keep the annotation
         * value when renaming; the offset is null by default.
         */
        data class Data(
            @SerializedName("scrollTop")
            val scrollTop : Int? = null,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
