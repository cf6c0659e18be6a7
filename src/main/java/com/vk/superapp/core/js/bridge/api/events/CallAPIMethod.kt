package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonObject as i_2
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * useLocal is nullable with a null default, so an absent flag stays distinct from false.
 */
internal class CallAPIMethod {

    /**
     * {
     *     method: 'fetchItemCategories',
     *     params: {},
     *     request_id: 'CallAPIMethod_0'
     * }
     */
    data class Parameters(
        @b_2("method") val method: String,
        @b_2("params") val params: i_2,
        @b_2("request_id") val requestId: String,
        @b_2("use_local") val useLocal: Boolean? = null
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppCallAPIMethodResult",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?
    ) : BridgeResponse {

        /**
         * response defaults to null, so Data can be built with only requestId.
         */
        data class Data(
            @b_2("response") val response: i_2? = null,
            @b_2("request_id") val requestId: String?,
        )
    }
}
