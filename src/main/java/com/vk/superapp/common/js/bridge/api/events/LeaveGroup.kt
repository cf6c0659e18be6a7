/*
 * Models the leave-group bridge call as Gson-mapped classes. Parameters carries the group id and
 * the request id. Response wraps a boolean result under a fixed success event name, and Error
 * wraps a typed failure under a fixed failure event name. Both reply types repeat the request id,
 * once at the top level and once inside their data.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class LeaveGroup {
    /**
     * Both fields are non-nullable, so a request must name the group and give a request id.
     */
    data class Parameters(
        @SerializedName("group_id")
        private val groupId: Int,

        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppLeaveGroupResult",

        @SerializedName("data")
        private val data: Data,

        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            private val result: Boolean,

            @SerializedName("request_id")
            private val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppLeaveGroupFailed",
        @SerializedName("data")
        private val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type")
            private val type: Type,
            @SerializedName("request_id")
            private val requestId: String? = null,
            @SerializedName("client_error")
            private val clientError: ClientError? = null
        ) : BridgeErrorData {
            /**
             * CLIENT_ERROR is the only failure kind and is written as "client_error"; it goes with
             * the optional clientError detail.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
