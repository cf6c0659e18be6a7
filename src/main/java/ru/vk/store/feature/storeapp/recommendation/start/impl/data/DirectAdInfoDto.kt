/*
 * Ad info decoded by kotlinx.serialization; both strings are required keys.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DirectAdInfoDto(
    val details: String,
    val erid: String,
)
