package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a route identifier with its Trip; both are non-null.
 */
internal data class DirectionsResponse(
    @b_2("id")
    val routeIdentifier: String,

    @b_2("trip")
    val trip: Trip
)
