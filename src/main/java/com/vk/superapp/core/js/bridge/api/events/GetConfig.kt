package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

internal class GetConfig {

    /**
     * requestId is the single field, declared non-null with no default.
     */
    data class Parameters(
        @b_2("request_id") val requestId: String
    )
}
