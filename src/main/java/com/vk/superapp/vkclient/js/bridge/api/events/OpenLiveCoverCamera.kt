package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

internal class OpenLiveCoverCamera {
    /**
     * groupId is a String here, not numeric as in JoinGroup and LeaveGroup.
     */
    data class Parameters(
        @b_2("group_id")
        val groupId: String,
        @b_2("request_id")
        val requestId: String,
    )
}
