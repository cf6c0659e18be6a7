package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class DonutSubscriptionPaid {

    data class Parameters(
        @b_2("owner_id") val ownerId: Int,
        @b_2("request_id") val requestId: String,
    )

    /**
     * There is no data block, only the type and request id. The type omits "Paid".
     */
    data class Response(
        @b_2("type") val type: String = "VKWebAppDonutSubscription",
        @b_2("request_id") val requestId: String?,
    ) : BridgeResponse

}
