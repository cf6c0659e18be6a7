/*
 * Defines the Gson-mapped JSON shapes for a join group bridge call: Parameters carries the group
 * id and request id, Response returns a boolean result, and Error reports either a client or an
 * API failure. Each SerializedName string fixes the JSON key written or read.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

internal class JoinGroup {

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppJoinGroupResult",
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

    /**
     * type defaults to the failure event name, so only data normally needs to be passed.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppJoinGroupFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {
        /**
         * Type says which of clientError or apiError applies; both default to null, so nothing
         * here forces the matching field to be set.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null,
            @SerializedName("api_error")
            val apiError: Responses.ApiError? = null
        ) : BridgeError.BridgeErrorData {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR,

                /**
                 * Serialized as api_error and pairs with the apiError field.
                 */
                @SerializedName("api_error")
                API_ERROR
            }
        }
    }

    /**
     * groupId is a Long, so the JSON number is read into a 64-bit value.
     */
    data class Parameters(
        @SerializedName("group_id")
        val groupId: Long,
        @SerializedName("request_id")
        val requestId: String
    )
}
