/*
 * Gson-mapped result of the VKWebAppShowWallPostBoxResult bridge event, with request_id appearing
 * both at the top level and inside data.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class ShowWallPostBox {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowWallPostBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {

        /**
         * postId is a non-null Int, unlike the optional id in the subscription result.
         */
        data class Data(
            @SerializedName("post_id")
            val postId: Int,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
