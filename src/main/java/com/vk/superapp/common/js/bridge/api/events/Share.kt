/*
 * Gson-mapped models for the share bridge call: Parameters takes the request fields sent from the
 * web page, and Response wraps a Data result that is sent back as a BridgeResponse. The request id
 * appears both at the top level and inside Data, so whoever builds a Response has to set both.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class Share {
    /**
     * Only requestId is required; every other field defaults to null when the constructor call
     * leaves it out.
     */
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("link")
        val link: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("user_id")
        val userId: Long? = null,
        @SerializedName("blob")
        val blob: String? = null
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShareResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("type")
            val type: String,
            @SerializedName("post_id")
            val postId: Int? = null,
            @SerializedName("story_id")
            val storyId: Int? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
