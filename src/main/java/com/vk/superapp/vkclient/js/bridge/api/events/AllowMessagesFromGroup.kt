/*
 * Gson-mapped shapes for a bridge call about a group: Parameters names the group and the request,
 * plus three optional fields, and Response returns a boolean result inside Data under a fixed type
 * tag.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

object AllowMessagesFromGroup {

    data class Parameters(

        @SerializedName("group_id")
        val groupId: Int,

        @SerializedName("request_id")
        val requestId: String,

        @SerializedName("key")
        val key: String? = null,

        @SerializedName("intents")
        val intents: List<String>? = null,

        @SerializedName("subscribe_ids")
        val subscribeIds: List<Int>? = null
    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppAllowMessagesFromGroupResult",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse {

        data class Data(

            @SerializedName("result")
            val result: Boolean,

            @SerializedName("request_id")
            val requestId: String?

        )
    }
}
