/*
 * Gson-mapped shapes for one bridge call: Parameters carries the request id in, and Response sends
 * a group id back inside Data under a fixed type tag.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

object AddToCommunity {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppAddToCommunityResult",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * The request id appears both here and on Response, and in both places it may be null.
         */
        data class Data(

            @SerializedName("group_id")
            val groupId: String,

            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
