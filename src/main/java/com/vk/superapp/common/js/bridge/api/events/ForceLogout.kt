/*
 * Defines the JSON shapes for a forced logout bridge event: incoming Parameters, a success
 * Response, and an Error whose Data holds a typed reason with an optional ClientError. Gson reads
 * and writes each field under its SerializedName key, so renaming a Kotlin property leaves the
 * wire format unchanged, while editing an annotation changes it.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class ForceLogout {
    /**
     * requestId is non-null here but nullable in Response and Error.Data, and the login-password
     * flag defaults to null.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("show_login_password_screen") val showLoginPasswordScreen: Boolean? = null
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppForceLogout",
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppForceLogoutFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {
            enum class Type {
                /**
                 * Gson writes this constant as client_error, not as its Kotlin name.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
