package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class OpenP2P {

    /**
     * url may be omitted and then stays null; requestId is non-null and must always be given.
     */
    data class Parameters(
        @b_2("request_id")
        val requestId: String,
        @b_2("url")
        val url: String? = null,
    )

    data class Response(
        @b_2("type")
        val type: String = "VKWebAppOpenP2PResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @b_2("result")
            val result: Boolean,
            @b_2("request_id")
            val requestId: String?,
        )
    }
}
