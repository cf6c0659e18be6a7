package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class ChangeFragment {

    data class Response(
        @b_2("type") val type: String = "VKWebAppChangeFragment",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?,
    ) : BridgeResponse {

        /**
         * location is required, while requestId may be null here and on the enclosing Response.
         */
        data class Data(
            @b_2("location") val location: String,
            @b_2("request_id") val requestId: String?,
        )
    }
}
