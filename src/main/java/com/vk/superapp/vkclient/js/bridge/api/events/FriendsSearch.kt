package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class FriendsSearch {
    /**
     * Every field but requestId defaults to null, so a request may give requestId alone.
     */
    data class Parameters(
        @b_2("request_id") val requestId: String,
        @b_2("lists") val lists: Boolean? = null,
        @b_2("multi") val multi: Boolean? = null,
        @b_2("listIds") val listIds: List<Int>? = null,
        @b_2("ids") val ids: List<Int>? = null,
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppFriendsFound",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?,
    ) : BridgeResponse {
        /**
         * Uses the same camelCase "listIds" key as the parameters, while request_id stays
         * snake_case.
         */
        data class Data(
            @b_2("ids") val ids: List<Int>? = null,
            @b_2("listIds") val listIds: List<Int>? = null,
            @b_2("request_id") val requestId: String?,
        )
    }
}
