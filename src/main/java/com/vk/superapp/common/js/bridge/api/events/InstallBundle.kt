/*
 * Defines the Gson-mapped JSON shapes for a bundle install bridge call: Parameters is the incoming
 * request, Response returns a boolean result, and Error reports a client failure. The
 * SerializedName strings, not the Kotlin names, form the wire keys.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

internal class InstallBundle {

    /**
     * type defaults to the result event name, so callers normally supply only data and requestId;
     * the request id has a slot both here and inside Data.
     */
    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppInstallBundleResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        data class Data(
            @SerializedName("result")
            val result: Boolean,
            @SerializedName("request_id")
            val requestId: String?
        )
    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppInstallBundleFailed",
        @SerializedName("data")
        val data: Data
    ) : BridgeError {
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: Responses.ClientError? = null
        ) : BridgeError.BridgeErrorData {
            enum class Type {
                /**
                 * Gson writes this constant as client_error rather than CLIENT_ERROR; it is the
                 * only error kind this call defines.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }
    }

    /**
     * Only url and requestId are required; package, title and version fields are nullable and
     * default to null when left out in Kotlin construction.
     */
    data class Parameters(
        @SerializedName("url")
        val url: String,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("package_name")
        val packageName: String? = null,
        @SerializedName("app_title")
        val appTitle: String? = null,
        @SerializedName("version_name")
        val versionName: String? = null,
        @SerializedName("version_code")
        val versionCode: Int? = null
    )
}
