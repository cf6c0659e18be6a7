/*
 * Models a geocoding reply as the echoed request plus an array of results. Each result can carry
 * an address string, AddressDetails, a geometry, a weight, a kind and a ref. The JSON keys come
 * from @SerializedName.
 */
package com.vk.superapp.api.dto.geo.coder

import geo.GeoCodingResponse
import com.google.gson.annotations.SerializedName

/**
 * results is an Array, so the generated equals and hashCode compare it by reference and not by its
 * contents.
 */
data class GeoCodingResponseV1(
    @SerializedName("request") val request: Location?,
    @SerializedName("results") val results: Array<Results>
) : GeoCodingResponse(null) {
    /**
     * A request location is either a coordinate list or an address string, each held by its own
     * subclass.
     */
    abstract class Location {
        data class Coordinates(val coordinates: ArrayList<*>) : Location()
        data class Address(val address: String) : Location()
    }

    data class Results(
        @SerializedName("address") private val address: String?,
        @SerializedName("address_details") private val addressDetails: AddressDetails?,
        @SerializedName("geometry") private val geometry: Geometry?,
        @SerializedName("weight") private val weight: Float?,
        @SerializedName("kind") private val kind: String?,
        @SerializedName("ref") private val ref: String?
    )

    data class Geometry(
        @SerializedName("bbox") private val bbox: List<Float>,
        @SerializedName("pin") private val pin: List<Float>
    )
}
