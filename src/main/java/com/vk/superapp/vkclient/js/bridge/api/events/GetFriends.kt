/*
 * Gson-mapped input for a friends request; the multi and lists flags are optional and default to
 * null.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName

class GetFriends {

    data class Parameters(
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("multi")
        private val multi: Boolean? = null,
        @SerializedName("lists")
        private val lists: Boolean? = null
    )
}
