/*
 * Maps the single request_id key of a user-deactivation call into Parameters through Gson.
 */
package com.vk.superapp.auth.js.bridge.api.events

import com.google.gson.annotations.SerializedName

internal class UserDeactivated {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )
}
