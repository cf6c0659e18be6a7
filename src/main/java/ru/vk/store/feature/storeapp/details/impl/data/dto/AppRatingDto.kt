/*
 * Serializable app rating made of a Double average and a Long vote count.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppRatingDto(
    val average: Double,
    val votes: Long,
)
