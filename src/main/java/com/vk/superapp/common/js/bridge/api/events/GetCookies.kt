/*
 * Defines the Gson-mapped shapes of a cookies request over the JS bridge. Parameters holds the
 * incoming request_id, Response carries the cookie string on success, and Error reports a failure
 * with a typed reason.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

class GetCookies {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    /**
     * type defaults to the success event name, and request_id appears both at the top level and
     * inside Data, nullable in each place.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetCookiesResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("cookies") val cookies: String,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetCookiesFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * CLIENT_ERROR is the only failure kind, and it is written to JSON as client_error
             * rather than as its enum name.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
