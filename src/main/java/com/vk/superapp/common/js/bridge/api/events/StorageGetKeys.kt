/*
 * Request and reply shapes for the storage key-listing bridge call, mapped to JSON keys by Gson
 * annotations. Parameters carries the paging count and offset plus a request id, and Response
 * wraps Data holding the keys under a fixed type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse

import com.google.gson.annotations.SerializedName

class StorageGetKeys {
    data class Parameters(
        @SerializedName("count")
        val count: Int,

        @SerializedName("offset")
        val offset: Int,

        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStorageGetKeysResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("keys")
            val keys: List<String>? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
