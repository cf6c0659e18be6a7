/*
 * Gson-mapped payloads for a JS bridge local storage read: Parameters holds the incoming request
 * fields, and Response wraps a Data result with a fixed result type name and the matching request
 * id.
 */
package com.vk.superapp.local_storage.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class LocalStorageRead {

    data class Parameters(

        @SerializedName("request_id")
        val requestId: String,

        @SerializedName("key")
        val key: String,

        @SerializedName("stats_id")
        val statsId: Int? = null

    )

    data class Response(

        @SerializedName("type")
        val type: String = "VKWebAppLocalStorageReadResult",

        @SerializedName("data")
        val data: Data,

        @SerializedName("stats_id")
        val statsId: Int? = null,

        @SerializedName("request_id")
        val requestId: String?

    ) : BridgeResponse {

        /**
         * isEmpty is required, while data defaults to null; request_id appears both here and on
         * the enclosing Response, and each is set separately.
         */
        data class Data(

            @SerializedName("is_empty")
            val isEmpty: Boolean,

            @SerializedName("data")
            val data: String? = null,

            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
