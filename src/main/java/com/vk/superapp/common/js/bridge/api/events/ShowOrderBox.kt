/*
 * Holds the JSON shapes for the order box bridge event: incoming request parameters, a success
 * response and a failure error, all mapped by Gson through their SerializedName keys. Response and
 * Error each carry a default event type string, so callers fill in only the data and request id.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class ShowOrderBox {
    data class Parameters(
        @SerializedName("type")
        val type: Type,

        @SerializedName("item")
        val item: String,

        @SerializedName("votes")
        val votes: Int,

        @SerializedName("request_id")
        val requestId: String
    ) {
        /**
         * Gson reads the lowercase JSON strings "item" and "votes" into these constants through
         * their SerializedName annotations.
         */
        enum class Type {
            @SerializedName("item")
            ITEM,

            @SerializedName("votes")
            VOTES
        }
    }

    /**
     * The request id appears both at the top level and inside data, and either copy may be null.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppShowOrderBoxResult",

        @SerializedName("data")
        val data: Data,

        @SerializedName("request_id")
        val requestId: String?
    ): BridgeResponse {
        data class Data(
            @SerializedName("success")
            val success: Boolean,

            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppShowOrderBoxFailed",

        @SerializedName("data")
        val data: Data
    ): BridgeError {
        /**
         * Request id and client error default to null, so callers can build an error from its type
         * alone.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,

            @SerializedName("request_id")
            val requestId: String? = null,

            @SerializedName("client_error")
            val clientError: ClientError? = null
        ): BridgeError.BridgeErrorData {
            /**
             * client_error is the only failure kind this event declares.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
