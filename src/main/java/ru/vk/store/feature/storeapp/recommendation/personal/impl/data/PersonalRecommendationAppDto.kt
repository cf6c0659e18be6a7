/*
 * Serializable recommended-app entry keyed by package name; an absent fileSize decodes as zero.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class PersonalRecommendationAppDto(
    val packageName: String,
    val fileSize: Long = 0,
)
