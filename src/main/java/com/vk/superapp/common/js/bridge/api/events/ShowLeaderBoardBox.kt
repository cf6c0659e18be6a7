/*
 * Only a Response is modeled for the leaderboard box; it reports success in Data and carries the
 * request id both beside Data and inside it.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class ShowLeaderBoardBox {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowLeaderBoardBox",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
