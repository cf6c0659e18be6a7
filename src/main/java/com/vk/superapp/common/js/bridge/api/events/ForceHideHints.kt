package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class ForceHideHints {

    /**
     * Hints is a non-null list; nothing in this type rejects an empty one.
     */
    data class Parameters(
        @b_2("request_id")
        private val requestId: String,
        @b_2("hints")
        private val hints: List<String>
    )

    /**
     *  Response does not contain data.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppForceHideHintsResult",
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse

}
