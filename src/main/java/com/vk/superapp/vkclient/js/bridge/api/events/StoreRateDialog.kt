/*
 * Gson-mapped parameters that hold one required, non-null request_id string.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName

class StoreRateDialog {

    data class Parameters(
        @SerializedName("request_id")
        val requestId: String
    )
}
