package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

class GetFriends {

    /**
     * multi and lists default to null, so either flag may be omitted.
     */
    data class Parameters(
        @b_2("request_id")
        private val requestId: String,
        @b_2("multi")
        private val multi: Boolean? = null,
        @b_2("lists")
        private val lists: Boolean? = null
    )
}
