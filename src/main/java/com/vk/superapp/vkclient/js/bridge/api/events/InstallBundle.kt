/*
 * Gson-mapped payloads for installing a bundle from a URL. Parameters needs the url and the
 * request id, and the package name, title and version details are optional. Response returns a
 * Boolean result in Data under a fixed type tag, with the request id echoed at both levels.
 */
package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

class InstallBundle {

    data class Parameters(
        @SerializedName("url")
        private val url: String,
        @SerializedName("request_id")
        private val requestId: String,
        @SerializedName("package_name")
        private val packageName: String? = null,
        @SerializedName("app_title")
        private val appTitle: String? = null,
        @SerializedName("version_name")
        private val versionName: String? = null,
        @SerializedName("version_code")
        private val versionCode: Int? = null
    )

    data class Response(
        @SerializedName("type")
        private val type: String = "VKWebAppInstallBundleResult",
        @SerializedName("data")
        private val data: Data,
        @SerializedName("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result")
            private val result: Boolean,
            @SerializedName("request_id")
            private val requestId: String?
        )
    }
}
