/*
 * Serializable transfer record for an age category; all four text fields are required.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgeCategoryDto(
    val category: String,
    val name: String,
    val description: String,
    val imageUrl: String,
)
