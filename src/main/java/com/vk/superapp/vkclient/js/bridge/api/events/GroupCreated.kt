package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class GroupCreated {

    /**
     * The isNewFlow key is camelCase, unlike its neighbours' snake_case keys, and defaults to null
     * when omitted.
     */
    data class Parameters(
        @b_2("id")
        private val id: Int,
        @b_2("request_id")
        private val requestId: String,
        @b_2("isNewFlow")
        private val isNewFlow: Boolean? = null
    )

    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppGroupCreated",
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse
}
