/*
 * Gson target for the trip part of a directions reply, holding the status code and message, units
 * and language, an overall summary, the locations and a list of legs that each carry their own
 * summary.
 */
package com.vk.superapp.api.dto.geo.directions

import com.vk.superapp.api.dto.geo.common.Language
import com.google.gson.annotations.SerializedName

internal data class Trip(
    @SerializedName("language")
    val language: Language,

    @SerializedName("status")
    val status: Int,

    @SerializedName("status_message")
    val statusMessage: String,

    @SerializedName("units")
    val units: Units,

    @SerializedName("summary")
    val summary: Summary,

    @SerializedName("locations")
    val locations: List<Location>,

    @SerializedName("legs")
    val legs: List<Leg>,
)
