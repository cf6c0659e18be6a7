package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class LeaveGroup {

    /**
     * groupId is an Int here, so it holds values only up to 2147483647, unlike JoinGroup's Long.
     */
    data class Parameters(
        @b_2("group_id")
        val groupId: Int,
        @b_2("request_id")
        val requestId: String,
    )

    /**
     * type defaults to the result event name.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppLeaveGroupResult",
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
