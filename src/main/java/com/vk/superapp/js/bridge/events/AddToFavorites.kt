/*
 * Gson-mapped shapes for the add-to-favorites bridge method. Parameters carries an optional
 * request_id, Response wraps a required boolean result plus the same request_id key under a fixed
 * event type, and Error puts a ClientError under the data key.
 */
package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError
import com.vk.superapp.js.bridge.Objects.PlatformsAll
import com.google.gson.annotations.SerializedName

/**
 * Metod pro vyžádání přidání mini aplikace mezi oblíbené uživatele.
 * Výsledkem přijetí rozhodnutí uživatele je událost **VKWebAppAddToFavoritesResult**.
 *
 * **Supported Platforms:**
 *
 * - platforms_all
 */
class AddToFavorites {

    data class Platforms(
        @SerializedName("platforms_all") val platformsAll: PlatformsAll? = null
    )

    data class Parameters(
        @SerializedName("request_id") val requestId: String? = null
    )

    /**
     * type defaults to the success event name, so callers normally build only Data.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAddToFavoritesResult",
        @SerializedName("data") val data: Data
    ) : BridgeResponse {

        /**
         * result has no default and must be set; request_id defaults to null.
         */
        data class Data(
            @SerializedName("result") val result: Boolean,
            @SerializedName("request_id") val requestId: String? = null
        )
    }

    /**
     * Both fields are nullable with defaults, so Error() alone is valid and carries only the
     * failure type name.
     */
    data class Error(
        @SerializedName("type") val type: String? = "VKWebAppAddToFavoritesFailed",
        @SerializedName("data") val clientError: ClientError? = null
    ) : BridgeError
}
