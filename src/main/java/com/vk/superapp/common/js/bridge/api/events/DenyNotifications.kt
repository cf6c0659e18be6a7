/*
 * Defines the Gson-mapped request, success and failure payloads for a bridge call whose success
 * carries a single boolean result. Parameters is read with the request id; Response and Error pair
 * a default event type with a data object keyed by SerializedName names.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class DenyNotifications {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppDenyNotificationsResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * Result is a plain boolean, and the request id appears again here besides the Response's
         * own top-level request_id.
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppDenyNotificationsFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * CLIENT_ERROR is the only failure kind, so the detail lives in the optional
             * clientError.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
