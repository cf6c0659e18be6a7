package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class AudioTrackChanged {
    data class Parameters(
        @b_2("request_id") val requestId: String,
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppAudioTrackChanged",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?,
    ) : BridgeResponse {
        /**
         * audioTrack may be left out and defaults to null, but requestId has no default and must
         * be passed, even as null.
         */
        data class Data(
            @b_2("audio_track") val audioTrack: AudioTrack? = null,
            @b_2("request_id") val requestId: String?,
        ) {
            /**
             * A track built with no arguments reports type "file" and a null id.
             */
            data class AudioTrack(
                @b_2("type") val type: String? = "file",
                @b_2("id") val id: String? = null,
            )
        }
    }
}
