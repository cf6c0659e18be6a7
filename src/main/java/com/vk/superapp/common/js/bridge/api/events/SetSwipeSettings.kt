/*
 * Gson models for the set-swipe-settings bridge call, laid out like the other event classes in
 * this package. Parameters takes a history flag and a request id, Response carries a boolean
 * result, and Error carries a typed failure with an optional client error.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

class SetSwipeSettings {

    data class Parameters(
        @SerializedName("history")
        val history: Boolean,
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSetSwipeSettingsResult",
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

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSetSwipeSettingsFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * Adding a failure kind means adding a constant here with its own SerializedName.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
