/*
 * Gson-mapped shapes for the bridge event that the audio track changed. Parameters carries the
 * request id, Response nests a Data block with the optional current track, and Error wraps a typed
 * failure. The request id appears both on Response and inside its Data as separate fields, so a
 * builder sets each one itself.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class AudioTrackChanged {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAudioTrackChanged",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse {
        data class Data(
            @SerializedName("audio_track") val audioTrack: AudioTrack? = null,
            @SerializedName("request_id") val requestId: String?,
        ) {
            /**
             * When built in Kotlin, an omitted type becomes file and an omitted id stays null.
             */
            data class AudioTrack(
                @SerializedName("type") val type: String? = "file",
                @SerializedName("id") val id: String? = null
            )
        }
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppAudioTrackChangedFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            /**
             * This is the single failure kind, serialized as client_error.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
