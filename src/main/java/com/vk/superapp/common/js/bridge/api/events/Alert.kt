/*
 * Gson-mapped models for an alert bridge call: Parameters holds the request fields, with an
 * optional list of Actions, and Response wraps the reply payload.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.JsonObject
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class Alert {
    
    /**
     * The type field defaults to the result event name, so callers supply only the data object and
     * the request id to echo back, which may be null.
     */
    data class Response(
        @SerializedName("type") private val type: String = "VKWebAppAlertResult",
        @SerializedName("data") private val data: JsonObject,
        @SerializedName("request_id") private val requestId: String?
    ) : BridgeResponse
    
    /**
     * Only requestId is required; title, message, style and actions default to null when the
     * object is built in Kotlin.
     */
    data class Parameters(
        @SerializedName("request_id") private val requestId: String,
        @SerializedName("title") private val title: String? = null,
        @SerializedName("message") private val message: String? = null,
        @SerializedName("style") private val style: String? = null,
        @SerializedName("actions") private val actions: List<Actions>? = null
    ) {
        data class Actions(
            @SerializedName("title") private val title: String,
            @SerializedName("style") private val style: String? = null,
            @SerializedName("handler") private val handler: JsonObject? = null
        )
    }
}
