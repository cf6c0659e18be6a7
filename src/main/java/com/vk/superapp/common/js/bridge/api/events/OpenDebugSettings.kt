package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class OpenDebugSettings {
    data class Parameters(
        @b_2("request_id") private val requestId: String
    )

    /**
     * type defaults to the debug settings result event name.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppOpenDebugSettingsResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * result has no default and is not nullable, so every Data must state it.
         */
        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
