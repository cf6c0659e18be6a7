package com.vk.superapp.vkclient.js.bridge.api.events

import com.google.gson.JsonObject as i_2
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class GetClientLogs {

    /**
     * Fields are private and no accessors are declared here.
     */
    data class Parameters(
        @b_2("upload_url")
        private val uploadUrl: String,
        @b_2("field_name")
        private val fieldName: String,
        @b_2("file_name")
        private val fileName: String,
        @b_2("request_id")
        private val requestId: String,
    )

    /**
     * The type defaults to the fixed result name, so callers supply only data and requestId, which
     * may be null here though Parameters always requires one.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppGetClientLogsResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @b_2("upload_response")
            private val uploadResponse: i_2? = null,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
