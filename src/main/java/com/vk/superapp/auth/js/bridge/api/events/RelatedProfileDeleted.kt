/*
 * Holds the Gson-mapped shapes for a related-profile deletion call: Parameters is read from the
 * incoming JSON keys, and Response wraps a Data result for the reply.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class RelatedProfileDeleted {

    data class Parameters(
        @SerializedName("related_profile_id")
        val relatedProfileId: Long,
        @SerializedName("request_id")
        val requestId: String
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppRelatedProfileDeletedResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }
}
