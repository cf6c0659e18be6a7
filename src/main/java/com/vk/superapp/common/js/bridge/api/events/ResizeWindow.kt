/*
 * Describes the JSON shapes for the resize-window bridge call. Parameters brings the requested
 * size and request id, Response reports the size back, and Error carries a client_error failure.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class ResizeWindow {

    /**
     * width and requestId are required, while height may be absent and then stays null.
     */
    data class Parameters(
        @SerializedName("width")
        val width: Int,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("height")
        val height: Int? = null
    )

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppResizeWindowResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {

        /**
         * Both dimensions are nullable with null defaults, so a result may report one size, both
         * or neither.
         */
        data class Data(
            @SerializedName("width")
            val width: Int? = null,
            @SerializedName("height")
            val height: Int? = null,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppResizeWindowFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {

        /**
         * As with the other bridge errors, only type must be set; request id and client error are
         * optional.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null
        ) : BridgeError.BridgeErrorData {

            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }
}
