/*
 * Gson-mapped input for a group info request: a request id plus an optional numeric groupId and an
 * optional groupIds string.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName

class GetGroupInfo {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("group_id")
        private val groupId: Long? = null,
        @SerializedName("group_ids")
        private val groupIds: String? = null
    )
}
