package com.vk.superapp.js.bridge.events

import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError
import com.vk.superapp.js.bridge.Objects.PlatformsAll
import com.google.gson.annotations.SerializedName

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
        @SerializedName("platforms_all") val platformsAll: PlatformsAll? = null
    )

    data class Parameters(
        @SerializedName("request_id") val requestId: String? = null
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppAddToCommunityResult",
        @SerializedName("data") val data: Data
    ) : BridgeResponse {

        /**
         * groupId is required and non-null, so a result always carries a group; requestId stays
         * null unless set.
         */
        data class Data(
            @SerializedName("group_id") val groupId: Long,
            @SerializedName("request_id") val requestId: String? = null
        )
    }

    data class Error(
        @SerializedName("type") val type: String? = "VKWebAppAddToCommunityFailed",
        @SerializedName("data") val clientError: ClientError? = null
    ) : BridgeError
}
