/*
 * Gson-mapped bridge event for a completed workouts sync. It has no Parameters class; Response
 * alone carries a count inside data, tagged by its type string.
 */
package com.vk.superapp.health.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class WorkoutsSyncCompleted {
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppWorkoutsSyncCompleted",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?,
    ) : BridgeResponse {
        /**
         * count is an Int; nothing here checks its range.
         */
        data class Data(
            @SerializedName("count")
            val count: Int,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
