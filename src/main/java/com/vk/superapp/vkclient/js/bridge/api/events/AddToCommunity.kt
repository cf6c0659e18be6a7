package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

object AddToCommunity {

    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )

    /**
     * The type default names the result event, so callers pass only data and a requestId that may
     * be null.
     */
    data class Response(

        @b_2("type")
        val type: String = "VKWebAppAddToCommunityResult",

        @b_2("data")
        val data: Data,

        @b_2("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * Data repeats requestId beside the outer one.
         */
        data class Data(

            @b_2("group_id")
            val groupId: String,

            @b_2("request_id")
            val requestId: String?
        )
    }
}
