package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError as ApplyPatchUseCase
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.js.bridge.Objects
import com.google.gson.annotations.SerializedName as b_2

class GetAuthToken {

    data class Parameters(
        @b_2("app_id")
        private val appId: Int,
        @b_2("scope")
        private val scope: String? = null,
        @b_2("redirect_url")
        private val redirectUrl: String? = null,
        @b_2("request_id")
        private val requestId: String? = null
    )

    /**
     * type defaults to the success event name, so callers normally pass only data. All fields are
     * private, so values are set only through the constructor.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppAccessTokenReceived",
        @b_2("data")
        private val data: Data
    ) : BridgeResponse {

        /**
         * Only accessToken is required; scope, expires, status and requestId stay null unless
         * supplied.
         */
        data class Data(
            @b_2("access_token")
            private val accessToken: String,
            @b_2("scope")
            private val scope: String? = null,
            @b_2("expires")
            private val expires: Int? = null,
            @b_2("status")
            private val status: Boolean? = null,
            @b_2("request_id")
            private val requestId: String? = null
        )
    }

    data class Platforms(
        @b_2("platforms_all")
        private val platformsAll: Objects.PlatformsAll? = null
    )

    /**
     * Unlike Response, type is nullable, so passing null explicitly drops the default failure
     * name. authError and clientError may be set together, singly, or not at all.
     */
    data class Error(
        @b_2("type")
        private val type: String? = "VKWebAppAccessTokenFailed",
        @b_2("auth_error")
        private val authError: Responses.AuthError? = null,
        @b_2("client_error")
        private val clientError: Responses.ClientError? = null
    ) : ApplyPatchUseCase
}
