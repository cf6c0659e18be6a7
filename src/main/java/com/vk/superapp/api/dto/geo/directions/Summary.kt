/*
 * Totals and bounding box Gson reads for a whole trip or for one leg: the min and max latitude and
 * longitude frame the route, with time, length and cost alongside.
 */
package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName

internal data class Summary(
    @SerializedName("min_lat")
    val minimumLatitude: Float,

    @SerializedName("min_lon")
    val minimumLongitude: Float,

    @SerializedName("max_lat")
    val maximumLatitude: Float,

    @SerializedName("max_lon")
    val maximumLongitude: Float,

    @SerializedName("time")
    val time: Float,

    @SerializedName("length")
    val length: Float,

    @SerializedName("cost")
    val cost: Float,
)
