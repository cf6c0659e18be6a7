/*
 * Defines the Gson-mapped JSON shapes for a debug settings bridge call, where Response reports a
 * Boolean result inside Data under a fixed type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class OpenDebugSettings {
    data class Parameters(
        @SerializedName("request_id") private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppOpenDebugSettingsResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * The result field has no default and cannot be null, so every Data must state the
         * outcome.
         */
        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
