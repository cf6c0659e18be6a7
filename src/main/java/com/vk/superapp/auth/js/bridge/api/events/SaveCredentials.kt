package com.vk.superapp.auth.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class SaveCredentials {

    data class Parameters(
        @b_2("login")
        val login: String,
        @b_2("password")
        val password: String,
        @b_2("request_id")
        val requestId: String
    )

    /**
     * type defaults to the result event name. The request id appears both here and inside data,
     * and either may be null.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppSaveCredentialsResult",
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
