package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError as ApplyPatchUseCase
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError
import com.vk.superapp.js.bridge.Objects.PlatformsMobileAndroidOnly
import com.google.gson.annotations.SerializedName as b_2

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
     * Only the Android mobile platform entry is listed here, and it is null unless provided.
     */
    data class Platforms(
        @b_2("platforms_mobile_android_only") val platformsMobileAndroidOnly: PlatformsMobileAndroidOnly? = null
    )

    data class Parameters(
        @b_2("request_id") val requestId: String? = null
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppAddToHomeScreenResult",
        @b_2("data") val data: Data
    ) : BridgeResponse {

        /**
         * result must be given; requestId defaults to null.
         */
        data class Data(
            @b_2("result") val result: Boolean,
            @b_2("request_id") val requestId: String? = null
        )
    }

    /**
     * type is nullable, so passing null replaces the failure event name; clientError defaults to
     * null.
     */
    data class Error(
        @b_2("type") val type: String? = "VKWebAppAddToHomeScreenFailed",
        @b_2("data") val clientError: ClientError? = null
    ) : ApplyPatchUseCase
}
