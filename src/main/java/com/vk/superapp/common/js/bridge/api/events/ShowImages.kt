package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class ShowImages {
    /**
     * images and requestId are required; startIndex stays null unless given.
     */
    data class Parameters(
        @b_2("images")
        val images: List<String>,
        @b_2("request_id")
        val requestId: String,
        @b_2("start_index")
        val startIndex: Int? = null
    )

    /**
     * type defaults to a fixed result name; requestId may be null here and in Data.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppShowImagesResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("result")
            val result: Boolean,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
