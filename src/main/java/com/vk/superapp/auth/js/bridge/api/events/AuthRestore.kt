/*
 * Gson-mapped shapes for the auth-restore bridge call: Parameters names the user and request, and
 * Response reports a boolean outcome inside data together with the echoed request_id.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeResponse

class AuthRestore {
    /**
     * userId is a Long, so the JSON user_id must be numeric rather than a quoted string.
     */
    data class Parameters(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppAuthRestoreResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * result holds the restore outcome, and the nested request_id may be null independently of
         * the outer one.
         */
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
