/*
 * Gson mapping for the GetConfig request, which carries only its request_id.
 */
package com.vk.superapp.core.js.bridge.api.events

import com.google.gson.annotations.SerializedName

internal class GetConfig {

    data class Parameters(
        @SerializedName("request_id") val requestId: String
    )
}
