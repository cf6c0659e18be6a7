package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class OpenPayForm {
    /**
     * type defaults to the failure event, so leaving it out reports failure.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppOpenPayFormFailed",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * amount is kept as a String, not a number; only extra has a default.
         */
        data class Data(
            @b_2("status")
            private val status: Boolean,
            @b_2("transaction_id")
            private val transactionId: String,
            @b_2("amount")
            private val amount: String,
            @b_2("extra")
            private val extra: String? = null,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
