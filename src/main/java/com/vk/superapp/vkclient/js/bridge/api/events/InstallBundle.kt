package com.vk.superapp.vkclient.js.bridge.api.events

import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName as b_2

class InstallBundle {

    /**
     * Only url and requestId are required; package name, title and version details default to
     * null.
     */
    data class Parameters(
        @b_2("url")
        private val url: String,
        @b_2("request_id")
        private val requestId: String,
        @b_2("package_name")
        private val packageName: String? = null,
        @b_2("app_title")
        private val appTitle: String? = null,
        @b_2("version_name")
        private val versionName: String? = null,
        @b_2("version_code")
        private val versionCode: Int? = null
    )

    /**
     * The type defaults to the fixed result name, and requestId may be null.
     */
    data class Response(
        @b_2("type")
        private val type: String = "VKWebAppInstallBundleResult",
        @b_2("data")
        private val data: Data,
        @b_2("request_id")
        private val requestId: String?
    ) : BridgeResponse {

        data class Data(
            @b_2("result")
            private val result: Boolean,
            @b_2("request_id")
            private val requestId: String?
        )
    }
}
