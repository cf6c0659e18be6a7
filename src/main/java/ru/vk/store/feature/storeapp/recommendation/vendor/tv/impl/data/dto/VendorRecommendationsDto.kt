/*
 * Serializable top-level recommendations payload: title and description strings around one content
 * block that holds the apps and their limit.
 */
package ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class VendorRecommendationsDto(
    val title: String,
    val description: String,
    val content: VendorRecommendationsContentDto
)
