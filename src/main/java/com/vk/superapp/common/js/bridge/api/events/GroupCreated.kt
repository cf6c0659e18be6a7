package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses

/**
 * Информация о событии
 *
 * Тип: **VKWebAppGroupCreated**
 */
internal class GroupCreated {

    /**
     * @property requestId id события. Информация для проверки связи ответа с каким-то конкретным запросом.
     */
    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGroupCreated",
        @SerializedName("request_id") val requestId: String?
    ) : BridgeResponse

    /**
     * requestId is required to tie the event to its request; id is optional and defaults to null.
     */
    data class Parameters(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("id") val id: Int? = null,
    )

    /**
     * VKWebAppGroupCreatedFailed
     * JS-событие VKWebAppGroupCreatedFailed сообщается в случае неудачных реакций на запрос, содержащий в себе информацию об ошибке.
     * @property type VKWebAppGroupCreatedFailed
     * @property data информация об ошибке
     */
    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGroupCreatedFailed",
        @SerializedName("data") val data: Data
    ) : BridgeError {

        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
        ) : BridgeError.BridgeErrorData {

            /**
             * CLIENT_ERROR is the only failure kind, so a failed response always carries this
             * type.
             */
            enum class Type {
                /**
                 * Gson writes this constant as "client_error" rather than its Kotlin name
                 * CLIENT_ERROR, so the JS side receives the lowercase type.
                 */
                @SerializedName("client_error")
                CLIENT_ERROR,
            }
        }
    }
}
