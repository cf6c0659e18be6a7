/*
 * Describes one native ad banner decoded from JSON, mapping wire keys such as bundle_id and
 * bannerID onto Kotlin names; imageLink and disclaimer become null when absent.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class NativeAdBanner(
    @SerialName("bundle_id")
    val packageName: String,
    @SerialName("bannerID")
    val bannerId: String,
    @SerialName("imageLink")
    val imageLink: String? = null,
    val statistics: List<Statistics>,
    val adChoices: AdChoicesDto,
    val ageRestrictions: String,
    val advertisingLabel: String,
    @SerialName("disclaimer")
    val disclaimer: String? = null,
) {
    public companion object
}
