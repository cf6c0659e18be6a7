/*
 * Request and reply shapes for the user-search bridge call, mapped to JSON keys by Gson
 * annotations. Parameters carries an access token and a request id, and Response wraps Data with
 * an id under a fixed type tag.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse

import com.google.gson.annotations.SerializedName

class UsersSearch {

    data class Parameters(
        @SerializedName("access_token")
        val accessToken: String,

        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppUserFound",
        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("id")
            val id: Int? = null,

            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
