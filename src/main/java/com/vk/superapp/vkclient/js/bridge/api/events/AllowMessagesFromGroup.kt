package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

object AllowMessagesFromGroup {

    /**
     * groupId and requestId are required; key, intents and subscribeIds default to null when not
     * given.
     */
    data class Parameters(

        @b_2("group_id")
        val groupId: Int,

        @b_2("request_id")
        val requestId: String,

        @b_2("key")
        val key: String? = null,

        @b_2("intents")
        val intents: List<String>? = null,

        @b_2("subscribe_ids")
        val subscribeIds: List<Int>? = null
    )

    /**
     * The type default names the result event; requestId may be null.
     */
    data class Response(

        @b_2("type")
        val type: String = "VKWebAppAllowMessagesFromGroupResult",

        @b_2("data")
        val data: Data,

        @b_2("request_id")
        val requestId: String?

    ) : BridgeResponse {

        data class Data(

            @b_2("result")
            val result: Boolean,

            @b_2("request_id")
            val requestId: String?

        )
    }
}
