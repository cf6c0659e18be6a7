/*
 * Gson-mapped shapes for the add-to-home-screen bridge method, declared for Android mobile only.
 * Parameters carries an optional request_id, Response wraps a required boolean result plus the
 * same request_id key under a fixed event type, and Error puts a ClientError under the data key.
 */
package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError
import com.vk.superapp.js.bridge.Objects.PlatformsMobileAndroidOnly
import com.google.gson.annotations.SerializedName

/**
 * Metod pro přidání ikony pro spuštění mini aplikace na úvodní obrazovku.
 * Výsledkem této metody je událost **VKWebAppAddToHomeScreenResult**.
 *
 * **Supported Platforms:**
 *
 * - platforms_mobile_android_only: mobile_android
 */
class AddToHomeScreen {

    /**
     * Only the platforms_mobile_android_only key is declared here, unlike the platforms_all key
     * used by the other two methods.
     */
    data class Platforms(
        @SerializedName("platforms_mobile_android_only") val platformsMobileAndroidOnly: PlatformsMobileAndroidOnly? = null
    )

    data class Parameters(
        @SerializedName("request_id") val requestId: String? = null
    )

    /**
     * type defaults to the success event name, so callers normally build only Data.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAddToHomeScreenResult",
        @SerializedName("data") val data: Data
    ) : BridgeResponse {

        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String? = null
        )
    }

    /**
     * Both fields are nullable with defaults, so Error() alone carries only the failure type name.
     */
    data class Error(
        @SerializedName("type") val type: String? = "VKWebAppAddToHomeScreenFailed",
        @SerializedName("data") val clientError: ClientError? = null
    ) : BridgeError
}
