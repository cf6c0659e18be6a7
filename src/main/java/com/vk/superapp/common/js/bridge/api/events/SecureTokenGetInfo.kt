/*
 * Holds the Gson-mapped payloads for querying secure-token status over the bridge: Parameters
 * carry the request id, Response describes availability in its Data, and Error reports a client
 * failure. Only available must be given in Data, and the type strings default to fixed result and
 * failure names.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

object SecureTokenGetInfo {
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppSecureTokenGetInfoFailed",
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
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppSecureTokenGetInfoResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * With Gson's default settings null fields are left out, so a reply with only available
         * and request_id set serializes just those two keys.
         */
        data class Data(
            @SerializedName("available")
            val available: Boolean,
            @SerializedName("access_requested")
            val accessRequested: Boolean? = null,
            @SerializedName("allowed")
            val allowed: Boolean? = null,
            @SerializedName("stored")
            val stored: Boolean? = null,
            @SerializedName("type")
            val type: Type? = null,
            @SerializedName("device_id")
            val deviceId: String? = null,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            /**
             * Each constant serializes as its lowercase annotation value, finger or face, not the
             * enum name, so renaming a constant leaves the JSON unchanged.
             */
            enum class Type {
                @SerializedName("finger")
                FINGER,
                @SerializedName("face")
                FACE;
            }
        }
    }
}
