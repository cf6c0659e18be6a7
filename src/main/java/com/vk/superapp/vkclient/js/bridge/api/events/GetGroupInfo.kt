package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

class GetGroupInfo {

    /**
     * Both group fields are optional; groupIds is a String, not a list.
     */
    data class Parameters(
        @b_2("request_id")
        private val requestId: String,
        @b_2("group_id")
        private val groupId: Long? = null,
        @b_2("group_ids")
        private val groupIds: String? = null
    )
}
