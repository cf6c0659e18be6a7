package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName as b_2

internal data class Leg(
    @b_2("summary")
    val summary: Summary,

    @b_2("shape")
    val shape: String,

    @b_2("maneuvers")
    val maneuvers: List<Maneuver>,
)
