/*
 * Serializable app entry identified by package name; checked is true whenever it is omitted.
 */
package ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationAppDto(
    val packageName: String,
    val checked: Boolean = true
)
