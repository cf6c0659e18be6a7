/*
 * Gson-mapped payloads for a JS bridge local storage write: Parameters carries the key and the
 * string to store, and Response reports the outcome under a fixed result type name.
 */
package com.vk.superapp.local_storage.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class LocalStorageWrite {

    data class Parameters(

        @SerializedName("request_id")
        val requestId: String,

        @SerializedName("key")
        val key: String,

        @SerializedName("data")
        val data: String,

        @SerializedName("stats_id")
        val statsId: Int? = null

    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppLocalStorageWriteResult",

        @SerializedName("data")
        val data: Data,

        @SerializedName("stats_id")
        val statsId: Int? = null,

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * isNew has no default, so every response must state it; request_id is repeated here as
         * well as on the Response.
         */
        data class Data(

            @SerializedName("is_new")
            val isNew: Boolean,

            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
