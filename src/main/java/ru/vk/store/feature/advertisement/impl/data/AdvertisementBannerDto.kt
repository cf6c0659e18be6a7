/*
 * Serializable banner pairing its statistics click URLs with the complete banner JSON kept as one
 * string.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdvertisementBannerDto(
    val statisticsClickUrls: List<String>,
    val fullJson: String,
)
