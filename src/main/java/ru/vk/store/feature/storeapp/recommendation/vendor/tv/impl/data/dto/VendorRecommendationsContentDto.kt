/*
 * Serializable content pairing the recommended app list with maxNumberOfAppsToShow, an integer
 * stored beside the list and not applied to it here.
 */
package ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class VendorRecommendationsContentDto(
    val apps: List<JalneNexAppDto>,
    val maxNumberOfAppsToShow: Int
)
