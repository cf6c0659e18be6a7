/*
 * Holds the Gson-mapped payloads for the secure-token bridge call: Parameters carry the request
 * id, Response returns the token inside Data, and Error reports a client failure. The request id
 * appears on both the Response and its Data, so both should be set from the same Parameters value.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

object SecureTokenGet {
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSecureTokenGetFailed",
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
        val type: String = "VKWebAppSecureTokenGetResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * The token is kept as a raw JsonElement, so any JSON shape passes through Gson without a
         * fixed schema; it is null by default.
         */
        data class Data(
            @SerializedName("token")
            val token: JsonElement? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
