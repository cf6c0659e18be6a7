/*
 * Gson-mapped request and result for the CallAPIMethod bridge event: the request names a method
 * and passes its params as a raw JSON object, and the result wraps an optional JSON response under
 * data.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonObject
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class CallAPIMethod {

    /**
     * {
     *     method: 'fetchItemCategories',
     *     params: {},
     *     request_id: 'CallAPIMethod_0'
     * }
     */
    data class Parameters(
        @SerializedName("method") val method: String,
        @SerializedName("params") val params: JsonObject,
        @SerializedName("request_id") val requestId: String,
        @SerializedName("use_local") val useLocal: Boolean? = null
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppCallAPIMethodResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {

        /**
         * Because response defaults to null, a result can be built without a body; request_id is
         * also repeated here inside data, next to the top-level one.
         */
        data class Data(
            @SerializedName("response") val response: JsonObject? = null,
            @SerializedName("request_id") val requestId: String?,
        )
    }
}
