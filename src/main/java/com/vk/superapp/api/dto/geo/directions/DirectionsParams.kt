package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Because locations is an Array, the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class DirectionsParams(
    @b_2("api_key")
    val apiKey: String?,

    @b_2("locations")
    val locations: Array<Location>,
) {
    /**
     * Passes an empty string instead of null, so apiKey is non-null here.
     */
    constructor(locations: Array<Location>) : this("", locations)
}
