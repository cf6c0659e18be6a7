/*
 * Holds the Gson-mapped shapes for a save-credentials call: Parameters carries the login, password
 * and request id from the incoming JSON, and Response wraps a Data result.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class SaveCredentials {

    data class Parameters(
        @SerializedName("login")
        val login: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSaveCredentialsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * Data repeats request_id beside the result, so the id can appear both at the top level
         * and inside data.
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
