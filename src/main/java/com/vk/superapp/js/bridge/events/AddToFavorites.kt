package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError as ApplyPatchUseCase
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError
import com.vk.superapp.js.bridge.Objects.PlatformsAll
import com.google.gson.annotations.SerializedName as b_2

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
        @b_2("platforms_all") val platformsAll: PlatformsAll? = null
    )

    data class Parameters(
        @b_2("request_id") val requestId: String? = null
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppAddToFavoritesResult",
        @b_2("data") val data: Data
    ) : BridgeResponse {

        /**
         * result has no default, so every response states the outcome explicitly; requestId
         * defaults to null.
         */
        data class Data(
            @b_2("result") val result: Boolean,
            @b_2("request_id") val requestId: String? = null
        )
    }

    /**
     * type is nullable, so an explicit null drops the default failure event name; clientError
     * defaults to null.
     */
    data class Error(
        @b_2("type") val type: String? = "VKWebAppAddToFavoritesFailed",
        @b_2("data") val clientError: ClientError? = null
    ) : ApplyPatchUseCase
}
