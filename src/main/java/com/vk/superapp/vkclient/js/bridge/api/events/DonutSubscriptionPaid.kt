/*
 * Maps the donut subscription bridge call: Parameters names an owner_id and a request_id, while
 * Response carries only a type and a request id with no data payload.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class DonutSubscriptionPaid {

    data class Parameters(
        @SerializedName("owner_id") val ownerId: Int,
        @SerializedName("request_id") val requestId: String,
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppDonutSubscription",
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse

}
