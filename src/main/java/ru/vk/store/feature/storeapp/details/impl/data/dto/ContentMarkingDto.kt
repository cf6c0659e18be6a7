/*
 * Serializable content marking with a non-null name, description and image URL, none with
 * defaults.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContentMarkingDto(
    val name: String,
    val description: String,
    val imageUrl: String,
)
