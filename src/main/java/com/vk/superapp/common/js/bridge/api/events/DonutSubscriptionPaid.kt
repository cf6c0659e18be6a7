/*
 * Defines the Gson-mapped payloads for a bridge call that takes an owner id and a request id. Its
 * success Response has no data object, while Error follows the same client-error shape as the
 * other events.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class DonutSubscriptionPaid {
    data class Parameters(
        @SerializedName("owner_id")
        val ownerId: String,
        @SerializedName("request_id")
        val requestId: String
    )

    /**
     * With no data field, a successful reply serializes as just type and request_id.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppDonutSubscription",
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppDonutSubscriptionFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        /**
         * Both requestId and clientError default to null, so an error can be built from its type
         * alone.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
