/*
 * Defines a BridgeResponse typed VKWebAppViewRestore whose data is a raw Gson JsonElement, so any
 * JSON tree passes through without a typed Data class.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonElement
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class ViewRestore {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppViewRestore",
        @SerializedName("data")
        val data: JsonElement,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse
}
