/*
 * Serializable payload pairing app entries with a maximum count to show.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ContentDto(
    val apps: List<BririLinAppDto>,
    val maxNumberOfAppsToShow: Int,
)
