package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

object AllowNotifications {

    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )

    /**
     * The type default names the result event; requestId is nullable here, though Parameters
     * requires one.
     */
    data class Response(

        @b_2("type")
        val type: String = "VKWebAppAllowNotificationsResult",

        @b_2("data")
        val data: Data,

        @b_2("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * result carries the outcome as a Boolean.
         */
        data class Data(

            @b_2("result")
            val result: Boolean,

            @b_2("request_id")
            val requestId: String?

        )
    }
}
