package com.vk.superapp.auth.js.bridge.api.events

import je.b_2

internal class UserDeactivated {

    /**
     * Carries only the request id. This event takes no other input.
     */
    data class Parameters(
        @b_2("request_id")
        val requestId: String
    )
}
