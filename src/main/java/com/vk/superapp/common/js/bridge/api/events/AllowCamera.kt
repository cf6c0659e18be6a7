/*
 * Holds Gson-serialized data classes for one bridge event: the request Parameters, a success
 * Response carrying a boolean result, and an Error whose data names the error kind. Fields are
 * private, so they are filled by constructors and read by Gson through reflection.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

object AllowCamera {
    data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppAllowCameraFailed",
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
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    /**
     * The Kotlin type says non-null, but Gson fills fields by reflection, so a JSON object without
     * request_id can still leave this field null.
     */
    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppAllowCameraResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * Because result is a primitive Boolean, Gson always writes it, as true or false, even
         * when the request ids are omitted as null.
         */
        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
