/*
 * Decoded rating pair: a Double average and a Long count of votes.
 */
package ru.vk.store.feature.storeapp.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AppRatingDto(
    internal val average: Double,
    internal val votes: Long,
)
