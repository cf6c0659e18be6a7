/*
 * Describes the JSON for an in-app purchase bridge event: a request naming the merchant product,
 * the purchase type and optional hideHud and purchaseProductId values, answered by either a result
 * holding an order id or a failure. Gson maps fields through their @SerializedName keys.
 * request_id appears both on the outer result and inside its data object. The type strings default
 * to fixed event names.
 */
package com.vk.superapp.common.js.bridge.api.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.BridgeError
import com.vk.superapp.base.js.bridge.BridgeError.BridgeErrorData
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.vk.superapp.base.js.bridge.Responses.ClientError

internal class MakeInAppPurchase {
    data class Parameters(
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("merchant_product_id")
        val merchantProductId: String,
        @SerializedName("purchase_type")
        val purchaseType: PurchaseType,
        @SerializedName("hide_hud")
        val hideHud: Boolean? = null,
        @SerializedName("purchase_product_id")
        val purchaseProductId: Int? = null
    ) {
        /**
         * Only two wire values are declared here, mini_app_inapp and mini_app_subs, matching the
         * two constants below.
         */
        enum class PurchaseType {
            @SerializedName("mini_app_inapp")
            MINI_APP_INAPP,
            @SerializedName("mini_app_subs")
            MINI_APP_SUBS
        }
    }

    data class Response(
        @SerializedName("type")
        val type: String = "VKWebAppMakeInAppPurchaseResult",
        @SerializedName("data")
        val data: Data,
        @SerializedName("request_id")
        val requestId: String?
    ) : BridgeResponse {
        /**
         * orderId defaults to null, so a result can be built without an order id, but requestId
         * has no default and must be passed explicitly, even as null.
         */
        data class Data(
            @SerializedName("order_id")
            val orderId: Int? = null,
            @SerializedName("request_id")
            val requestId: String?,
        )

    }

    data class Error(
        @SerializedName("type")
        val type: String = "VKWebAppMakeInAppPurchaseFailed",
        @SerializedName("data")
        val data: Data,
    ) : BridgeError {
        /**
         * CLIENT_ERROR is the only failure reason, written as client_error; requestId and
         * clientError default to null, so either can be omitted.
         */
        data class Data(
            @SerializedName("type")
            val type: Type,
            @SerializedName("request_id")
            val requestId: String? = null,
            @SerializedName("client_error")
            val clientError: ClientError? = null,
        ) : BridgeErrorData {
            enum class Type {
                @SerializedName("client_error")
                CLIENT_ERROR
            }
        }

    }
}
