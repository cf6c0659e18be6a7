/*
 * Gson-mapped shapes for confirming a user through an external service: Parameters supplies a web
 * view URL plus app-to-app URLs, and Response returns an optional callback URL.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class ConfirmUserByService {
    /**
     * app2appURLs is a non-null list, so an empty JSON array is the way to pass no app links.
     */
    data class Parameters(
        @SerializedName("webviewURL")
        val webviewURL: String,
        @SerializedName("app2appURLs")
        val app2appURLs: List<String>,
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppConfirmUserByServiceResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * callbackURL defaults to null, so a reply can be built without any callback address.
         */
        data class Data(
            @SerializedName("callbackURL")
            val callbackURL: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
