package com.vk.superapp.auth.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

internal class RelatedProfileDeleted {

    data class Parameters(
        @b_2("related_profile_id")
        val relatedProfileId: Long,
        @b_2("request_id")
        val requestId: String
    )

    /**
     * The request id appears twice, at top level and inside data. Both are nullable, though
     * Parameters requires one.
     */
    data class Response(
        @b_2("type")
        val type: String = "VKWebAppRelatedProfileDeletedResult",
        @b_2("data")
        val data: Data,
        @b_2("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @b_2("result")
            val result: Boolean,
            @b_2("request_id")
            val requestId: String?
        )
    }
}
