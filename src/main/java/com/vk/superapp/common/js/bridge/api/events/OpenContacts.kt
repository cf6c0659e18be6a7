/*
 * Defines the Gson-mapped JSON shapes for a contacts bridge call: Parameters carries the request
 * id, and Response wraps one contact's Data under a fixed type string.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class OpenContacts {
    data class Parameters(
        @SerializedName("request_id") private val requestId: String
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppOpenContactsResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        /**
         * Phone, first name and last name all default to null. A Data built from only a request id
         * therefore carries no contact fields.
         */
        data class Data(
            @SerializedName("phone")
            private val phone: String? = null,
            @SerializedName("first_name")
            private val firstName: String? = null,
            @SerializedName("last_name")
            private val lastName: String? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
