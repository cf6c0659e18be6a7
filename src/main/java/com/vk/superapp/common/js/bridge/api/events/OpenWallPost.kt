/*
 * Describes the JSON shapes for the open-wall-post bridge call, with each field mapped to a
 * snake_case key by Gson's SerializedName. Parameters carries the post id, owner id and request
 * id. Success goes back as Response with a boolean result, and failure as Error tagged
 * client_error.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class OpenWallPost {

    data class Parameters(
        @SerializedName("post_id")
        val postId: Int,
        @SerializedName("owner_id")
        val ownerId: Int,
        @SerializedName("request_id")
        val requestId: String
    )

    /**
     * type defaults to the result event name, so callers supply only data and the request id; the
     * request id is repeated inside Data and must be filled in both places.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppOpenWallPostResult",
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
        val type: String = "VKWebAppOpenWallPostFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        /**
         * Only type is required here; request id and clientError default to null, and Gson leaves
         * null fields out of its output unless serializeNulls is enabled.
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
