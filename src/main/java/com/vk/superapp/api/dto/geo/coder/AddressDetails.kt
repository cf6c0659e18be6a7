package com.vk.superapp.api.dto.geo.coder

import com.google.gson.annotations.SerializedName as b_2

data class AddressDetails(
    @b_2("building") private val building: String,
    @b_2("country") private val country: String,
    @b_2("isocode") private val isoCode: String,
    @b_2("locality") private val locality: String,
    @b_2("postal_code") private val postalCode: Int,
    @b_2("region") private val region: String,
    @b_2("street") private val street: String,
    @b_2("subregion") private val subregion: String,
    @b_2("suburb") private val suburb: String
)
