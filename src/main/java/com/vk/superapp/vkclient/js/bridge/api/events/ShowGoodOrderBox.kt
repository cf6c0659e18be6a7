/*
 * Reply shape for a good order box call: a BridgeResponse typed VKWebAppShowGoodOrderBoxResult
 * that returns an Int order id rather than a boolean result, with the request id at both levels.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class ShowGoodOrderBox {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowGoodOrderBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @SerializedName("order_id")
            val orderId: Int,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }
}
