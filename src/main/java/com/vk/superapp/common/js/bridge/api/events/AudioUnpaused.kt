/*
 * Gson-mapped shapes for the bridge event that audio resumed. Parameters holds the request id,
 * Response nests a Data block with optional type and id fields, and Error wraps a typed failure.
 * Unlike the track-change event, type and id sit directly in Data rather than in a nested track
 * object.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class AudioUnpaused {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAudioUnpaused",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse {
        data class Data(
            @SerializedName("type") val type: String? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAudioUnpausedFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
