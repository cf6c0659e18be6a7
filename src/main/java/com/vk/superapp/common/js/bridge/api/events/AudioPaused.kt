/*
 * Defines the JSON shapes for the VKWebAppAudioPaused bridge event, with Gson keys taken from the
 * SerializedName annotations. Response reports the paused state and Error reports a client
 * failure; each shape echoes request_id.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class AudioPaused {
    data class Parameters (
        @SerializedName("request_id") private val requestId: String
    )

    data class Response(
        @SerializedName("type") private val type: String = "VKWebAppAudioPaused",
        @SerializedName("data") private val data: Data,
        @SerializedName("request_id") private val requestId: String?
    ): BridgeResponse {

        data class Data(
            @SerializedName("type") private val type: String? = null,
            @SerializedName("position") private val position: Int? = null,
            @SerializedName("id") private val id: String? = null,
            @SerializedName("request_id") private val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") private val type: String = "VKWebAppAudioPausedFailed",
        @SerializedName("data") private val data: Data
    ): BridgeError {

        data class Data(
            @SerializedName("type") private val type: Type,
            @SerializedName("request_id") private val requestId: String? = null,
            @SerializedName("client_error") private val clientError: ClientError? = null
        ): BridgeError.BridgeErrorData {

            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
