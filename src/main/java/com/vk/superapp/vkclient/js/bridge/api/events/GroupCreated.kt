/*
 * Gson-mapped payloads for a group creation event. Parameters carries the new id, the request id
 * and an optional flag, and Response holds only a type tag and the request id.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class GroupCreated {

    data class Parameters(
        @SerializedName("id")
        private val id: Int,
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("isNewFlow")
        private val isNewFlow: Boolean? = null
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppGroupCreated",
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse
}
