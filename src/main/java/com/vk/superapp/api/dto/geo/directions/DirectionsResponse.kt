/*
 * Gson target for a directions reply: an identifier read from "id" plus the trip it describes.
 */
package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName

internal data class DirectionsResponse(
    @SerializedName("id")
    val routeIdentifier: String,

    @SerializedName("trip")
    val trip: Trip
)
