/*
 * Gson-mapped models for the image viewer call: Parameters lists the images and an optional start
 * position, and Response reports a boolean result as VKWebAppShowImagesResult.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class ShowImages {
    data class Parameters(
        @SerializedName("images")
        val images: List<String>,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("start_index")
        val startIndex: Int? = null
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowImagesResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
