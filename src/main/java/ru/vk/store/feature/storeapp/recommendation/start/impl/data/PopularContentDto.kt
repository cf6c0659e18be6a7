/*
 * Serializable payload holding app entries only, with no display-limit field.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class PopularContentDto(
    val apps: List<BririLinAppDto>,
)
