/*
 * Gson-mapped shapes for a group-join bridge call: Parameters reads group_id and request_id from
 * incoming JSON, and Response, a BridgeResponse typed VKWebAppJoinGroupResult, returns a boolean
 * result.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class JoinGroup {

    data class Parameters(
        @SerializedName("group_id")
        val groupId: Long,
        @SerializedName("request_id")
        val requestId: String,
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppJoinGroupResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        /**
         * Repeats the request id, so it appears both inside data and at the top level.
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
