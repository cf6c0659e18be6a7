/*
 * Models a storage read over the bridge. Parameters lists the requested keys, and Response returns
 * key-value pairs under data.keys as a BridgeResponse.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class StorageGet {
    data class Parameters(
        @SerializedName("keys")
        val keys: List<String>,
        @SerializedName("request_id")
        val requestId: String,
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStorageGetResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * When keys is not given, it stays null, and Gson's default settings leave it out of the
         * JSON rather than writing an empty array.
         */
        data class Data(
            @SerializedName("keys")
            val keys: List<Keys>? = null,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            data class Keys(
                @SerializedName("key")
                val key: String,
                @SerializedName("value")
                val value: String
            )
        }
    }
}
