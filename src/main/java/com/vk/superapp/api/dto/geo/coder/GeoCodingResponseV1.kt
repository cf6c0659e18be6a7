package com.vk.superapp.api.dto.geo.coder

import geo.GeoCodingResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * Because results is an Array, the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class GeoCodingResponseV1(
    @b_2("request") val request: Location?,
    @b_2("results") val results: Array<Results>
) : GeoCodingResponse(null) {
    /**
     * A request is given either as coordinates or as an address string.
     */
    abstract class Location {
        data class Coordinates(val coordinates: ArrayList<*>) : Location()
        data class Address(val address: String) : Location()
    }

    data class Results(
        @b_2("address") private val address: String?,
        @b_2("address_details") private val addressDetails: AddressDetails?,
        @b_2("geometry") private val geometry: Geometry?,
        @b_2("weight") private val weight: Float?,
        @b_2("kind") private val kind: String?,
        @b_2("ref") private val ref: String?
    )

    data class Geometry(
        @b_2("bbox") private val bbox: List<Float>,
        @b_2("pin") private val pin: List<Float>
    )
}
