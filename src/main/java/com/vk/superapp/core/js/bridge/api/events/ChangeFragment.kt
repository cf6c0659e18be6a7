/*
 * Gson-mapped VKWebAppChangeFragment event that carries a location string; no Parameters type is
 * declared, so only the response shape is defined here.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class ChangeFragment {

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppChangeFragment",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse {

        /**
         * The location must be non-null, while request_id may be null.
         */
        data class Data(
            @SerializedName("location") val location: String,
            @SerializedName("request_id") val requestId: String?,
        )
    }
}
