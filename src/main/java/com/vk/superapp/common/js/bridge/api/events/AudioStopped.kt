/*
 * Gson-mapped shapes for the bridge event that audio stopped. Parameters holds the caller's
 * request id, and Response is the success reply, which has no data block. Error wraps a typed
 * failure whose request id lets the page match it.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class AudioStopped {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAudioStopped",
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAudioStoppedFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            /**
             * Only one failure kind exists, and Gson writes it as client_error.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
