/*
 * Holds the Gson-mapped models for the invite box bridge event. The web app's call is read into
 * Parameters. The outcome goes back either as Response, a success flag plus optional ids that were
 * not sent, or as Error, which carries a client error. Both echo request_id so the caller can
 * match the reply to its request.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class ShowInviteBox {

    /**
     * Only request_id is required here; friend_id and requestKey default to null when absent.
     */
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("friend_id")
        val friendId: Int? = null,
        @SerializedName("requestKey")
        val requestKey: String? = null
    )

    /**
     * The type default means callers supply only data and requestId. request_id also appears
     * inside Data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowInviteBoxResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {

        data class Data(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("notSentIds")
            val notSentIds: List<Int>? = null,
            @SerializedName("request_id")
            val requestId: String?,
        )
    }

    /**
     * The type defaults to the failed event name, and data.type picks the error category.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppShowInviteBoxFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null,
        ) : BridgeError.BridgeErrorData {
            enum class Type {
                /**
                 * Gson writes this constant as "client_error" rather than its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
