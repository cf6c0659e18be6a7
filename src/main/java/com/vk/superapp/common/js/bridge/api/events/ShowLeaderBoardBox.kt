package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class ShowLeaderBoardBox {
    /**
     * Unlike the other responses here, the default type has no "Result" suffix.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppShowLeaderBoardBox",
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
