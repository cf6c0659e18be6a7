package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class Share {
    /**
     * Only requestId must be given; every other field defaults to null, so any subset may be
     * passed.
     */
    data class Parameters(
        @b_2("request_id")
        val requestId: String,
        @b_2("type")
        val type: String? = null,
        @b_2("link")
        val link: String? = null,
        @b_2("text")
        val text: String? = null,
        @b_2("url")
        val url: String? = null,
        @b_2("user_id")
        val userId: Long? = null,
        @b_2("blob")
        val blob: String? = null
    )

    /**
     * type defaults to a fixed result name, so callers normally set only data and requestId.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppShareResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * postId and storyId stay null unless given.
         */
        data class Data(
            @b_2("type")
            val type: String,
            @b_2("post_id")
            val postId: Int? = null,
            @b_2("story_id")
            val storyId: Int? = null,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
