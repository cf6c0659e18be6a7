/*
 * Gson-mapped payloads for asking access to a secure token over the JS bridge: Parameters holds
 * the request id, Response returns a boolean result as a BridgeResponse, and Error returns a typed
 * failure as a BridgeError. The request id sits both at Response's top level and inside its Data,
 * so a builder fills both.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

public class SecureTokenRequestAccess {
    public data class Parameters(
        @SerializedName("request_id")
        private val requestId: String,
    )

    public data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppSecureTokenRequestAccessResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?,
    ) : BridgeResponse {
        public data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?,
        )
    }

    public data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppSecureTokenRequestAccessFailed",
        @SerializedName("data")
        private val data: Data,
    ) : BridgeError {
        public data class Data(
            @SerializedName("type")
            private val type: Type,
            @SerializedName("request_id")
            private val requestId: String? = null,
            @SerializedName("client_error")
            private val clientError: Responses.ClientError? = null,
        ) : BridgeError.BridgeErrorData {
            public enum class Type {
                /**
                 * Gson serializes this constant as "client_error" rather than its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
