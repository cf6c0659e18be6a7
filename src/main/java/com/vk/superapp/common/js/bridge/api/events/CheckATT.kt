/*
 * Defines the JSON shapes for one bridge call: Parameters holds the incoming request id, Response
 * carries a status with a fixed success type string, and Error carries a failure with its own
 * fixed type string. Gson maps every field and enum constant through its SerializedName key.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class CheckATT {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    /**
     * The type defaults to the success event name, so callers normally supply only data and the
     * request id, which is serialized both here and inside Data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppCheckATTResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("status")
            val status: Status,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            /**
             * Gson writes each constant as its lowercase SerializedName string, so NOT_DETERMINED
             * becomes not_determined.
             */
            enum class Status {
                @SerializedName("authorized")
                AUTHORIZED,

                @SerializedName("denied")
                DENIED,

                @SerializedName("restricted")
                RESTRICTED,

                @SerializedName("not_determined")
                NOT_DETERMINED,

                @SerializedName("undefined")
                UNDEFINED
            }
        }
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppCheckATTFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            /**
             * CLIENT_ERROR is the only failure kind, so any detail must go in the optional
             * clientError.
             */
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
