/*
 * Defines the JSON shapes for a friends search bridge event: Parameters carry the search options,
 * Response wraps the chosen friend and list ids in a nested Data, and Error carries a typed
 * reason. Response and Error each have a fixed default type string, so callers usually set only
 * the data and request id.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class FriendsSearch {
    /**
     * Every option besides requestId is nullable and defaults to null. The listIds key is
     * camelCase, unlike request_id, so the two keys follow different naming on the wire.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("lists") val lists: Boolean? = null,
        @SerializedName("multi") val multi: Boolean? = null,
        @SerializedName("listIds") val listIds: List<Int>? = null,
        @SerializedName("ids") val ids: List<Int>? = null
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppFriendsFound",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {
        /**
         * Data repeats request_id inside the payload, apart from the outer Response field, and
         * either id list may be null when nothing of that kind was picked.
         */
        data class Data(
            @SerializedName("ids") val ids: List<Int>? = null,
            @SerializedName("listIds") val listIds: List<Int>? = null,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppFriendsSearchFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            /**
             * CLIENT_ERROR is the only reason, written as client_error.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
