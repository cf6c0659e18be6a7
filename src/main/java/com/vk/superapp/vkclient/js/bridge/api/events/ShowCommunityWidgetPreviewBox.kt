/*
 * Only the reply side of a community widget preview box is mapped here: a BridgeResponse typed
 * VKWebAppShowCommunityWidgetPreviewBoxResult whose data holds a boolean result and the request
 * id.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class ShowCommunityWidgetPreviewBox {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowCommunityWidgetPreviewBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
