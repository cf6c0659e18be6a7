package com.vk.superapp.health.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class WorkoutsSyncCompleted {
    /**
     * No Parameters class here; type defaults to "VKWebAppWorkoutsSyncCompleted".
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppWorkoutsSyncCompleted",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?,
    ) : BridgeResponse {
        /**
         * count is a plain Int; nothing here rejects negative values.
         */
        data class Data(
            @b_2("count")
            val count: Int,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
