package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

internal class UserDeactivated {

    /**
     * Carries only the request id. This event takes no other input.
     */
    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )
}
