/*
 * Gson-mapped shapes for a bridge event that uploads client logs. Parameters gives the upload URL,
 * the form field name, the file name and the request id. The outcome goes back as Response or
 * Error, each of whose type field defaults to a fixed event name.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class GetClientLogs {

    data class Parameters(
        @SerializedName("upload_url") val uploadUrl: String,
        @SerializedName("field_name") val fieldName: String,
        @SerializedName("file_name") val fileName: String,
        @SerializedName("request_id") val requestId: String,
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetClientLogsResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("upload_response") val uploadResponse: JsonElement? = null,
            @SerializedName("request_id") val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetClientLogsFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: ClientError? = null
        ) : BridgeErrorData {
            internal enum class Type {
                /**
                 * Serialized as client_error, the only failure kind this event defines.
                 */
                @SerializedName("client_error") CLIENT_ERROR
            }
        }
    }
}
