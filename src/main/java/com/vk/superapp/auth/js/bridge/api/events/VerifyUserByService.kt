/*
 * Maps the JSON of a verify-by-service call: a request id, a service name and an optional list of
 * provider app links.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName

internal class VerifyUserByService {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("service")
        val service: String,
        @SerializedName("provider_app_links")
        val providerAppLinks: List<String>? = null
    )
}
