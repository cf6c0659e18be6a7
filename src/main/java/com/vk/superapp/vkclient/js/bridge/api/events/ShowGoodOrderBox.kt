package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class ShowGoodOrderBox {

    data class Response(
        @b_2("type")
        val type: String = "VKWebAppShowGoodOrderBoxResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        /**
         * This data carries an Int orderId instead of the Boolean result the other events return.
         */
        data class Data(
            @b_2("order_id")
            val orderId: Int,
            @b_2("request_id")
            val requestId: String?,
        )
    }
}
