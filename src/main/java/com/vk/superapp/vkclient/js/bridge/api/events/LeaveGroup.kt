/*
 * Gson-mapped shapes for a group-leave bridge call: Parameters reads group_id and request_id, and
 * Response, typed VKWebAppLeaveGroupResult, wraps a boolean result the same way as the join event.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class LeaveGroup {

    data class Parameters(
        @SerializedName("group_id")
        val groupId: Int,
        @SerializedName("request_id")
        val requestId: String,
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppLeaveGroupResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
