package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError as ApplyPatchUseCase
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError
import com.vk.superapp.js.bridge.Objects.PlatformsAll
import com.google.gson.annotations.SerializedName as b_2

/**
 * Предназначен для запроса на открытие модального окна добавления приложения в группу пользователя.
 * Результатом работы метода является VKWebAppAddToCommunityResult или VKWebAppAddToCommunityFailed в случае ошибки.
 *
 * **Supported Platforms:**
 *
 * - platforms_all
 */
class AddToCommunity {


    /**
     * Unlike Response, type here is nullable, so passing null replaces the failure event name;
     * clientError is null unless given.
     */
    data class Platforms(
        @b_2("platforms_all") val platformsAll: PlatformsAll? = null
    )

    data class Parameters(
        @b_2("request_id") val requestId: String? = null
    )

    data class Response(
        @b_2("type") val type: String = "VKWebAppAddToCommunityResult",
        @b_2("data") val data: Data
    ) : BridgeResponse {

        /**
         * groupId is required and non-null, so a result always carries a group; requestId stays
         * null unless set.
         */
        data class Data(
            @b_2("group_id") val groupId: Long,
            @b_2("request_id") val requestId: String? = null
        )
    }

    data class Error(
        @b_2("type") val type: String? = "VKWebAppAddToCommunityFailed",
        @b_2("data") val clientError: ClientError? = null
    ) : ApplyPatchUseCase
}
