/*
 * Gson-mapped shapes for the exchange-token auth bridge call: Parameters binds the incoming JSON
 * keys, and Response is the reply that echoes request_id back.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class AuthByExchangeToken {
    /**
     * keepAlive is nullable with a null default, so a call without keep_alive is still valid.
     */
    data class Parameters(
        @SerializedName("exchange_token")
        val exchangeToken: String,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("keep_alive")
        val keepAlive: Boolean? = null
    )

    /**
     * type defaults to the fixed result event name, so callers normally set only requestId.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAuthByExchangeTokenResult",
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse
}
