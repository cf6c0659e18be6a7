/*
 * Serializable app entry: required package name; advertisement and tracking default to null when
 * missing.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class BririLinAppDto(
    val packageName: String,
    val advertisement: AdLegalInfoDto? = null,
    val tracking: TrackingUrlsDto? = null,
)
