/*
 * Defines the JSON shapes for the VKWebAppAllowNotifications bridge call, with Gson keys taken
 * from the SerializedName annotations. Parameters holds only the request id, Response reports a
 * boolean result and Error reports a failure.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class AllowNotifications {

    data class Parameters (
        @SerializedName("request_id") private val requestId: String
    )

    data class Response(
        @SerializedName("type") private val type: String = "VKWebAppAllowNotificationsResult",
        @SerializedName("data") private val data: Data,
        @SerializedName("request_id") private val requestId: String?
    ): BridgeResponse {

        data class Data(
            @SerializedName("result") private val result: Boolean,
            @SerializedName("request_id") private val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") private val type: String = "VKWebAppAllowNotificationsFailed",
        @SerializedName("data") private val data: Data
    ): BridgeError {

        data class Data(
            @SerializedName("type") private val type: Type,
            @SerializedName("request_id") private val requestId: String? = null,
            @SerializedName("client_error") private val clientError: ClientError? = null
        ): BridgeError.BridgeErrorData {

            enum class Type {
                /**
                 * Serialized as the string client_error through its annotation.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }

}
