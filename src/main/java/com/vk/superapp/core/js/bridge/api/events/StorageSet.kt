/*
 * Models a storage write over the bridge. Parameters carries one key, the request id and an
 * optional value, and Response reports a boolean result inside data.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class StorageSet {
    /**
     * Because value is nullable and defaults to null, a request may name a key without supplying
     * any value.
     */
    data class Parameters(
        @SerializedName("key")
        val key: String,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("value")
        val value: String? = null
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStorageSetResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
