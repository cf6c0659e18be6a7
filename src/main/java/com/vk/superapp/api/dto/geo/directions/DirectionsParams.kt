/*
 * Request body for a directions query, mapped to JSON by Gson.
 */
package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName

data class DirectionsParams(
    @SerializedName("api_key")
    val apiKey: String?,

    @SerializedName("locations")
    val locations: Array<Location>,
) {
    /**
     * Leaves apiKey non-null, so Gson still writes the key.
     */
    constructor(locations: Array<Location>) : this("", locations)
}
