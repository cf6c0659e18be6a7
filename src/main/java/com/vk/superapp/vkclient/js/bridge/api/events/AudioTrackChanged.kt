/*
 * Defines the audio-track-changed bridge event as Gson-mapped data classes: Parameters carries the
 * incoming request_id, and Response wraps a Data payload under a fixed type string. The request id
 * appears both at the top level and inside data.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class AudioTrackChanged {
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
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
            data class AudioTrack(
                @SerializedName("type") val type: String? = "file",
                @SerializedName("id") val id: String? = null,
            )
        }
    }
}
