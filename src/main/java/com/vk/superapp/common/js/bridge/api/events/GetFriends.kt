/*
 * Defines the Gson-mapped request and failure shapes for a friends call over the JS bridge, with
 * Error using the same typed client-error Data layout as the other bridge events.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.Responses.ClientError

class GetFriends {

    /**
     * multi and lists are optional flags. A null value means the page did not send them, which is
     * a separate case from false.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("multi") val multi: Boolean? = null,
        @SerializedName("lists") val lists: Boolean? = null
    )

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetFriendsFailed",
        @SerializedName("data") val data: Data,
    ) : BridgeError {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
