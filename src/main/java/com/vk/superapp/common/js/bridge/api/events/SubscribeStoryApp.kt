/*
 * Holds Gson-mapped data for a bridge call that subscribes to a story app: Parameters carries the
 * incoming ids, and a Response or an Error goes back, each tagged by its type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class SubscribeStoryApp {
    /**
     * Gson maps snake_case JSON keys such as story_owner_id onto these camelCase properties
     * through the SerializedName names.
     */
    data class Parameters(
        @SerializedName("story_owner_id") val storyOwnerId: Int,
        @SerializedName("story_id") val storyId: Int,
        @SerializedName("sticker_id") val stickerId: Int,
        @SerializedName("request_id") val requestId: String,
        @SerializedName("access_key") val accessKey: String? = null
    )

    /**
     * The request id appears both at top level and inside Data, and the two are set separately.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppSubscribeStoryAppResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("access_key") val accessKey: String? = null,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppSubscribeStoryAppFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeErrorData {
            /**
             * CLIENT_ERROR is the only kind, written as client_error; the clientError field holds
             * the details.
             */
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
