/*
 * Models the location-changed bridge event as Gson-mapped classes. Parameters holds only the
 * request id. Response reports the new location, and Error reports a failure under a separate
 * event name. Unlike the other calls, the success data carries no result flag.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class LocationChanged {
    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppLocationChanged",

        @SerializedName("data")
        private val data: Data,

        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {
        /**
         * location is nullable with a null default, so a Response can be sent with no location
         * value.
         */
        data class Data(
            @SerializedName("location")
            private val location: String? = null,

            @SerializedName("request_id")
            private val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        private val type: String = "VKWebAppLocationChangedFailed",
        @SerializedName("data")
        private val data: Data
    ) : BridgeError {
        /**
         * requestId and clientError default to null, so an Error needs only its type, and the
         * single enum value is written as "client_error".
         */
        data class Data(
            @SerializedName("type")
            private val type: Type,
            @SerializedName("request_id")
            private val requestId: String? = null,
            @SerializedName("client_error")
            private val clientError: ClientError? = null
        ) : BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
