package com.vk.superapp.health.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class StepsSyncCompleted {
    /**
     * No Parameters class here; type defaults to "VKWebAppStepsSyncCompleted".
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppStepsSyncCompleted",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse {
        /**
         * fromDate and toDate are plain strings; nothing here checks their format or order.
         */
        data class Data(
            @b_2("from_date")
            val fromDate: String,
            @b_2("to_date")
            val toDate: String,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
