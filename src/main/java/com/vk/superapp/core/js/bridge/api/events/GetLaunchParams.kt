/*
 * Gson-mapped request and result for GetLaunchParams; the request holds only request_id, and the
 * result passes its data through as an untyped JSON object.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.JsonObject
import com.vk.superapp.base.js.bridge.BridgeResponse
import com.google.gson.annotations.SerializedName

internal class GetLaunchParams {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetLaunchParamsResult",
        @SerializedName("data") val data: JsonObject,
        @SerializedName("request_id") val requestId: String?,
    ) : BridgeResponse
}
