/*
 * Serializable advertisement slot record pairing a numeric slot id with screen and source strings.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class PersonalRecommendationAdvertisementDto(
    val slotId: Int,
    val screen: String,
    val source: String,
)
