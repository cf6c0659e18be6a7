package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

internal class VerifyUserByService {

    /**
     * providerAppLinks defaults to null, so it may be absent. service is required.
     */
    data class Parameters(
        @b_2("request_id")
        val requestId: String,
        @b_2("service")
        val service: String,
        @b_2("provider_app_links")
        val providerAppLinks: List<String>? = null
    )
}
