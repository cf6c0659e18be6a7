/*
 * Models the JSON messages of the swipe-to-close bridge method as Gson-mapped data classes.
 * Parameters carries the enabled flag and a request id. Response reports a boolean result under
 * type "VKWebAppSwipeToCloseResult". Error reports a failure under "VKWebAppSwipeToCloseFailed".
 * The same request id key appears in the parameters and, nullable, in the response and error
 * bodies, so a reply can be matched to its call.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class SwipeToClose {

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSwipeToCloseFailed",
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
             * Only one failure kind exists, and Gson writes it as "client_error" rather than as
             * the constant name.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("enabled")
        val enabled: Boolean,
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSwipeToCloseResult",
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
