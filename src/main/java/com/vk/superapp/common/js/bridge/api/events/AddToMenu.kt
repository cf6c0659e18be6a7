/*
 * Defines, as Gson-annotated data classes, the JSON exchanged for one bridge event: the incoming
 * Parameters, the success Response and the failure Error, whose data holds the error kind. Every
 * field is private, so values go in through constructors and come out through Gson's reflection on
 * fields.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

object AddToMenu {
    /**
     * The type default writes the failure event name under the "type" key unless a caller passes
     * another string.
     */
    data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppAddToMenuFailed",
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
        ) : BridgeError.BridgeErrorData {
            /**
             * Its single constant is written to JSON as "client_error" because of the annotation,
             * not as its Kotlin name.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppAddToMenuResult",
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
}
