/*
 * Shapes the reply to a request for the services that can verify a user: Parameters reads only the
 * request id, Error carries just a fixed failure type, and Response wraps Data listing the
 * supported OAuth verification providers, each with a type and an integer version.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class VerifyUserServicesInfo {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )

    /**
     * Error holds no other field, so the failure reply names only its type.
     */
    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppVerifyUserServicesInfoFailed"
    ) : BridgeError

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppVerifyUserServicesInfoResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("supported_oauth_verification_providers")
            val supportedOauthVerificationProviders: List<SupportedOauthVerificationProviders>,
            @SerializedName("request_id")
            val requestId: String?
        ) {
            data class SupportedOauthVerificationProviders(
                @SerializedName("type")
                val type: String,
                @SerializedName("version")
                val version: Int
            )
        }
    }
}
