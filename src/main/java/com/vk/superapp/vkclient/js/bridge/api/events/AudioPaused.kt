package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

object AudioPaused {

    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )

    /**
     * The type default is the pause event name itself, with no Result suffix.
     */
    data class Response(

        @b_2("type")
        val type: String = "VKWebAppAudioPaused",

        @b_2("data")
        val data: Data,

        @b_2("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * type, position and id default to null; requestId must be passed, possibly as null.
         */
        data class Data(

            @b_2("type")
            val type: String? = null,

            @b_2("position")
            val position: Int? = null,

            @b_2("id")
            val id: String? = null,

            @b_2("request_id")
            val requestId: String?

        )
    }
}
