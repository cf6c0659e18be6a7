package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every value is a Float, so each keeps only about seven significant digits.
 */
internal data class Summary(
    @b_2("min_lat")
    val minimumLatitude: Float,

    @b_2("min_lon")
    val minimumLongitude: Float,

    @b_2("max_lat")
    val maximumLatitude: Float,

    @b_2("max_lon")
    val maximumLongitude: Float,

    @b_2("time")
    val time: Float,

    @b_2("length")
    val length: Float,

    @b_2("cost")
    val cost: Float,
)
