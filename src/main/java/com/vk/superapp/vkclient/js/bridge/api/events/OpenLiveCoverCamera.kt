/*
 * Holds the Gson-mapped group_id and request_id for a live cover camera request; it declares no
 * Response type.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName

internal class OpenLiveCoverCamera {
    data class Parameters(
        @SerializedName("group_id")
        val groupId: String,
        @SerializedName("request_id")
        val requestId: String,
    )
}
