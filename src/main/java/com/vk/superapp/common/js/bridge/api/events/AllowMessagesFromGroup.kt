/*
 * Defines the JSON shapes for the VKWebAppAllowMessagesFromGroup bridge call: Parameters for the
 * incoming request, Response for success and Error for failure. Gson takes each JSON key from the
 * SerializedName annotations, so Kotlin names can change freely. Both outgoing shapes carry
 * request_id at top level and inside data.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ApiError
import com.vk.superapp.base.js.bridge.Responses.ClientError

class AllowMessagesFromGroup {

    /**
     * Only group_id and request_id must be given; key, intents and subscribe_ids default to null.
     */
    data class Parameters (
        @SerializedName("group_id") private val groupId: Int,
        @SerializedName("request_id") private val requestId: String,
        @SerializedName("key") private val key: String? = null,
        @SerializedName("intents") private val intents: List<String>? = null,
        @SerializedName("subscribe_ids") private val subscribeIds: List<Int>? = null
    )

    data class Response(
        @SerializedName("type")      private val type: String = "VKWebAppAllowMessagesFromGroupResult",
        @SerializedName("data")      private val data: Data,
        @SerializedName("request_id") private val requestId: String?
    ): BridgeResponse {

        data class Data(
            @SerializedName("result") private val result: Boolean,
            @SerializedName("request_id") private val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")      private val type: String = "VKWebAppAllowMessagesFromGroupFailed",
        @SerializedName("data")      private val data: Data
    ): BridgeError {

        data class Data(
            @SerializedName("type") private val type: Type,
            @SerializedName("request_id") private val requestId: String? = null,
            @SerializedName("client_error") private val clientError: ClientError? = null,
            @SerializedName("api_error") private val apiError: ApiError? = null
        ): BridgeError.BridgeErrorData {

            enum class Type {
                /**
                 * Gson writes these constants as the lowercase strings in their annotations, not
                 * as the enum names.
                 */
                @SerializedName("client_error") CLIENT_ERROR,
                @SerializedName("api_error") API_ERROR
            }
        }
    }

}
