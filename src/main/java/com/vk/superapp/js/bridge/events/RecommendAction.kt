package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError as ApplyPatchUseCase
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses
import com.google.gson.annotations.SerializedName as b_2

class RecommendAction {

    data class Parameters(
        @b_2("request_id")
        private val requestId: String? = null
    )

    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppRecommendResult",
        @b_2("data")
        private val data: Data
    ) : BridgeResponse {

        /**
         * result is required; requestId stays null unless supplied.
         */
        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String? = null
        )
    }

    /**
     * clientError is keyed as "data" here, not "client_error" as in GetAuthToken.Error. type
     * defaults to the failure event name but can be overridden with null.
     */
    data class Error(
        @b_2("type")
        private val type: String? = "VKWebAppRecommendFailed",
        @b_2("data")
        private val clientError: Responses.ClientError? = null
    ) : ApplyPatchUseCase
}
