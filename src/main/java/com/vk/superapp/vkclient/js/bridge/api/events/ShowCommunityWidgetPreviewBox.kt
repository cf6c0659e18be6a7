package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * This class declares only a Response, with no Parameters.
 */
internal class ShowCommunityWidgetPreviewBox {

    /**
     * type defaults to the result event name, so only data and requestId need passing.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppShowCommunityWidgetPreviewBoxResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @b_2("result")
            val result: Boolean,
            @b_2("request_id")
            val requestId: String?,
        )
    }
}
