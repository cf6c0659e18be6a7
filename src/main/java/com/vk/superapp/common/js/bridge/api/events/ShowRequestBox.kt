package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class ShowRequestBox {
    /**
     * uid, message and requestId are required; only requestKey may be omitted, defaulting to null.
     */
    data class Parameters(
        @b_2("uid")
        val uid: Int,
        @b_2("message")
        val message: String,
        @b_2("request_id")
        val requestId: String,
        @b_2("requestKey")
        val requestKey: String? = null
    )

    /**
     * type defaults to a fixed result name; requestId may be null here and in Data.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppShowRequestBoxResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("success")
            val success: Boolean,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
