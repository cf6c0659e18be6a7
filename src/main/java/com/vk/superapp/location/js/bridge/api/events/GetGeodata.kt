/*
 * Gson-mapped geodata request fields and a shape for a single measured reading; wait_for_result is
 * optional and may be null.
 */
package com.vk.superapp.location.js.bridge.api.events

import com.google.gson.annotations.SerializedName

class GetGeodata {

    data class Parameters(

        @SerializedName("request_id")
        val requestId: String,

        @SerializedName("wait_for_result")
        val waitForResult: Boolean? = null,
    )

    /**
     * Only available is required; value, accuracy and both flags default to null, and Gson by
     * default leaves null fields out when serializing.
     */
    data class Measurement(

        @SerializedName("available")
        val available: Boolean,

        @SerializedName("value")
        val value: Float? = null,

        @SerializedName("accuracy_available")
        val accuracyAvailable: Boolean? = null,

        @SerializedName("accuracy")
        val accuracy: Float? = null,

        @SerializedName("bad_measurement")
        val badMeasurement: Boolean? = null,
    )
}
