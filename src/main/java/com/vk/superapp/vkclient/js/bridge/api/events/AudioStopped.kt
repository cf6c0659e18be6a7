package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

object AudioStopped {

    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )

    /**
     * Unlike the other responses, there is no data field, only type and a nullable requestId.
     */
    data class Response(

        @b_2("type")
        val type: String = "VKWebAppAudioStopped",

        @b_2("request_id")
        val requestId: String?

    ) : BridgeResponse
}
