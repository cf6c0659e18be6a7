/*
 * Serializable pair holding an ad's details string and its erid.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class VkOrdAdInfoDto(
    val details: String,
    val erid: String
)
