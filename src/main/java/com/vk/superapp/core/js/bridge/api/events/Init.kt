package com.vk.superapp.core.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * supportsTransparentStatus is nullable with a null default, so an absent flag stays distinct from
 * false.
 */
internal class Init {

    /**
     * {
     *     supports_transparent_status: true,
     *     request_id: 'Init_0'
     * }
     */
    data class Parameters(
        @b_2("request_id") val requestId: String,
        @b_2("supports_transparent_status") val supportsTransparentStatus: Boolean? = null
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppInitResult",
        @b_2("data") val data: Data,
        @b_2("request_id") val requestId: String?
    ) : BridgeResponse {

        /**
         * Data repeats requestId alongside result.
         */
        data class Data(
            @b_2("result") val result: Boolean,
            @b_2("request_id") val requestId: String?
        )
    }
}
