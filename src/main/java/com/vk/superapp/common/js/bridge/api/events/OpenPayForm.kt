/*
 * Defines the Gson-mapped JSON response for a pay form bridge call, wrapping a payment Data
 * payload under a type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class OpenPayForm {
    /**
     * The type defaults to a name ending in Failed, so any other result type must be passed
     * explicitly.
     */
    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppOpenPayFormFailed",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * Status, transaction id and amount are required, and the amount is held as a String.
         * Extra defaults to null.
         */
        data class Data(
            @SerializedName("status")
            private val status: Boolean,
            @SerializedName("transaction_id")
            private val transactionId: String,
            @SerializedName("amount")
            private val amount: String,
            @SerializedName("extra")
            private val extra: String? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
