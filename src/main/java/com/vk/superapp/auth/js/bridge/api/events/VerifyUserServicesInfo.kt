package com.vk.superapp.auth.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class VerifyUserServicesInfo {
    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )

    /**
     * The failure carries only its event type, with no request id or data.
     */
    data class Error(
        @b_2("type")
        val type: String = "VKWebAppVerifyUserServicesInfoFailed"
    ) : BridgeError

    data class Response(
        @b_2("type")
        val type: String = "VKWebAppVerifyUserServicesInfoResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * The provider list is non-null but may be empty. Each entry pairs a type name with an
         * integer version.
         */
        data class Data(
            @b_2("supported_oauth_verification_providers")
            val supportedOauthVerificationProviders: List<SupportedOauthVerificationProviders>,
            @b_2("request_id")
            val requestId: String?
        ) {
            data class SupportedOauthVerificationProviders(
                @b_2("type")
                val type: String,
                @b_2("version")
                val version: Int
            )
        }
    }
}
