package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parameters requires requestId, but the response and its data both allow it to be null.
 */
internal class JoinGroup {

    data class Parameters(
        @b_2("group_id")
        val groupId: Long,
        @b_2("request_id")
        val requestId: String,
    )

    /**
     * type defaults to the result event name, so only data and requestId need passing.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppJoinGroupResult",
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
