package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.JsonObject as i_2
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class Alert {
    
    /**
     * type defaults to the result name, so only data and requestId need passing; requestId may be
     * null here.
     */
    data class Response(
        @b_2("type") private val type: String = "VKWebAppAlertResult",
        @b_2("data") private val data: i_2,
        @b_2("request_id") private val requestId: String?
    ) : BridgeResponse
    
    data class Parameters(
        @b_2("request_id") private val requestId: String,
        @b_2("title") private val title: String? = null,
        @b_2("message") private val message: String? = null,
        @b_2("style") private val style: String? = null,
        @b_2("actions") private val actions: List<Actions>? = null
    ) {
        /**
         * Each action needs a title; style and handler may be absent.
         */
        data class Actions(
            @b_2("title") private val title: String,
            @b_2("style") private val style: String? = null,
            @b_2("handler") private val handler: i_2? = null
        )
    }
}
