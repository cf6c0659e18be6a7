/*
 * Gson-mapped payloads for the allow-messages-from-group bridge event: Parameters are decoded from
 * the web app's request, and Response or Error are built to answer it. The SerializedName
 * annotations fix the snake_case JSON keys, so renaming a property leaves the wire format
 * unchanged. Only groupId is required; every other request field defaults to null when absent.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeParameters
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.js.bridge.Objects

class AllowMessagesFromGroup {

    /**
     * @param groupId - айди группы
     * @param subscribeIds - опциональный
     * @param intents - опциональный
     */
    data class Parameters(
        @SerializedName("group_id")
        val groupId: Long,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("intents")
        val intents: List<String>? = null,
        @SerializedName("subscribe_ids")
        val subscribeIds: List<Int>? = null,
        @SerializedName("request_id")
        val requestId: String? = null,
    ) : BridgeParameters

    /**
     * Optional wrapper around a platforms_all object, null when the key is absent.
     */
    data class Platforms(
        @SerializedName("platforms_all")
        val platformsAll: Objects.PlatformsAll? = null
    )

    /**
     * type defaults to the result event name, so callers normally supply only data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAllowMessagesFromGroupResult",
        @SerializedName("data")
        val data: Data
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String? = null
        )
    }

    /**
     * Every field is nullable with defaults, so an Error can be sent with just the failure type
     * and no client error.
     */
    data class Error(
        @SerializedName("type")
        val type: String? = "VKWebAppAllowMessagesFromGroupFailed",
        @SerializedName("data")
        val clientError: Responses.ClientError? = null
    ) : BridgeError
}
