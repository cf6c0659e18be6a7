/*
 * Gson-mapped payloads for the client-logs bridge call. Parameters carries the upload target, the
 * form field name, the file name and the request id. Response wraps the upload result in Data
 * under a fixed type tag, and the request id appears at both levels.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.JsonObject
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class GetClientLogs {

    data class Parameters(
        @SerializedName("upload_url")
        private val uploadUrl: String,
        @SerializedName("field_name")
        private val fieldName: String,
        @SerializedName("file_name")
        private val fileName: String,
        @SerializedName("request_id")
        private val requestId: String,
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppGetClientLogsResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("upload_response")
            private val uploadResponse: JsonObject? = null,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
