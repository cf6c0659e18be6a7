package com.vk.superapp.api.dto.geo.directions

import com.vk.superapp.api.dto.geo.common.Language
import com.google.gson.annotations.SerializedName as b_2

/**
 * Trip and each Leg carry their own Summary of the same shape.
 */
internal data class Trip(
    @b_2("language")
    val language: Language,

    @b_2("status")
    val status: Int,

    @b_2("status_message")
    val statusMessage: String,

    @b_2("units")
    val units: Units,

    @b_2("summary")
    val summary: Summary,

    @b_2("locations")
    val locations: List<Location>,

    @b_2("legs")
    val legs: List<Leg>,
)
