/*
 * Defines a BridgeResponse typed VKWebAppViewHide whose data carries an optional reason string and
 * the request id. Unlike the result classes, it has no boolean result field.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class ViewHide {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppViewHide",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("reason")
            val reason: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
