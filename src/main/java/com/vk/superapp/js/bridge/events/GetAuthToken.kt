/*
 * Declares Gson-mapped payload shapes for an access-token bridge event. Parameters holds the
 * incoming request fields, and Response or Error is what gets sent back. Response wraps Data under
 * a fixed event type string, and Error can carry an auth error, a client error, or both.
 */
package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.js.bridge.Objects
import com.google.gson.annotations.SerializedName

class GetAuthToken {

    /**
     * Only appId has no default. Gson leaves null fields out of its output by default, so an unset
     * scope, redirectUrl or requestId produces no key.
     */
    data class Parameters(
        @SerializedName("app_id")
        private val appId: Int,
        @SerializedName("scope")
        private val scope: String? = null,
        @SerializedName("redirect_url")
        private val redirectUrl: String? = null,
        @SerializedName("request_id")
        private val requestId: String? = null
    )

    /**
     * The type default fixes the event name, so a caller only has to build Data. In Data only
     * accessToken is required.
     */
    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppAccessTokenReceived",
        @SerializedName("data")
        private val data: Data
    ) : BridgeResponse {

        data class Data(
            @SerializedName("access_token")
            private val accessToken: String,
            @SerializedName("scope")
            private val scope: String? = null,
            @SerializedName("expires")
            private val expires: Int? = null,
            @SerializedName("status")
            private val status: Boolean? = null,
            @SerializedName("request_id")
            private val requestId: String? = null
        )
    }

    data class Platforms(
        @SerializedName("platforms_all")
        private val platformsAll: Objects.PlatformsAll? = null
    )

    /**
     * type is nullable but has a default, so passing null explicitly removes the event name from
     * the serialized JSON.
     */
    data class Error(
        @SerializedName("type")
        private val type: String? = "VKWebAppAccessTokenFailed",
        @SerializedName("auth_error")
        private val authError: Responses.AuthError? = null,
        @SerializedName("client_error")
        private val clientError: Responses.ClientError? = null
    ) : BridgeError
}
