package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class OpenContacts {
    data class Parameters(
        @b_2("request_id") private val requestId: String
    )

    /**
     * type defaults to the contacts result event; requestId may be null, unlike in Parameters.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppOpenContactsResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * Every contact field defaults to null, so a response may carry any subset of them.
         */
        data class Data(
            @b_2("phone")
            private val phone: String? = null,
            @b_2("first_name")
            private val firstName: String? = null,
            @b_2("last_name")
            private val lastName: String? = null,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
