/*
 * Gson-mapped event sent over the bridge after a steps sync. It has no Parameters class, only a
 * Response whose data holds the synced range.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class StepsSyncCompleted {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppStepsSyncCompleted",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {
        /**
         * The range ends stay plain strings; no date format is parsed or checked here.
         */
        data class Data(
            @SerializedName("from_date")
            val fromDate: String,
            @SerializedName("to_date")
            val toDate: String,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
