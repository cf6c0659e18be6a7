package com.vk.superapp.subscriptions.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class CanShowAltPayMethod {
    data class Parameters(

        @b_2("request_id")
        val requestId: String,
    )

    /**
     * The type defaults to the result event name, so callers only supply data and the request id.
     */
    data class Response(

        @b_2("type")
        val type: String = "VKWebAppCanShowAltPayMethodResult",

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
