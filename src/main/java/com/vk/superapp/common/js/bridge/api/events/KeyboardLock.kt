/*
 * Describes the keyboard-lock bridge call as Gson-mapped classes, with @SerializedName fixing each
 * JSON key. Parameters holds the incoming request fields. Response is the success reply and Error
 * is the failure reply. Both implement the bridge's BridgeResponse and BridgeError types and carry
 * the request id, so each reply can be matched to its request.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class KeyboardLock {
    /**
     * keys and unlock are nullable and default to null, so a request may leave either out;
     * requestId is the only required field.
     */
    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("keys")
        private val keys: List<String>? = null,
        @SerializedName("unlock")
        private val unlock: Boolean? = null
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppKeyboardLockResult",

        @SerializedName("data")
        private val data: Data,

        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            private val result: Boolean,

            @SerializedName("request_id")
            private val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppKeyboardLockFailed",
        @SerializedName("data")
        private val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type")
            private val type: Type,
            @SerializedName("request_id")
            private val requestId: String? = null,
            @SerializedName("client_error")
            private val clientError: ClientError? = null
        ) : BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
