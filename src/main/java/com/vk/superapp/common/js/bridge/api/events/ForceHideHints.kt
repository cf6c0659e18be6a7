/*
 * Gson-mapped request and reply for force-hiding hints: Parameters names the hints as a list of
 * strings alongside a request_id.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class ForceHideHints {

    /**
     * Both fields are required and non-null, though an empty hints list is still accepted by the
     * type.
     */
    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("hints")
        private val hints: List<String>
    )

    /**
     *  Response does not contain data.
     */
    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppForceHideHintsResult",
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse

}
