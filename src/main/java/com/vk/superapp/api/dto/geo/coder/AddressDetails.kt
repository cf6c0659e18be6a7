/*
 * Holds the address parts of a geocoding result, mapped by Gson from the JSON keys named in
 * @SerializedName. For example, "isocode" fills isoCode. The fields are private, so code outside
 * the class reaches them only through data-class members such as toString and equals.
 */
package com.vk.superapp.api.dto.geo.coder

import com.google.gson.annotations.SerializedName

data class AddressDetails(
    @SerializedName("building") private val building: String,
    @SerializedName("country") private val country: String,
    @SerializedName("isocode") private val isoCode: String,
    @SerializedName("locality") private val locality: String,
    @SerializedName("postal_code") private val postalCode: Int,
    @SerializedName("region") private val region: String,
    @SerializedName("street") private val street: String,
    @SerializedName("subregion") private val subregion: String,
    @SerializedName("suburb") private val suburb: String
)
