/*
 * One leg of a trip as Gson reads it: its own summary, a shape string and the maneuvers along it.
 */
package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName

internal data class Leg(
    @SerializedName("summary")
    val summary: Summary,

    @SerializedName("shape")
    val shape: String,

    @SerializedName("maneuvers")
    val maneuvers: List<Maneuver>,
)
