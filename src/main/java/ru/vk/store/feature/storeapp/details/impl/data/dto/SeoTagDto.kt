/*
 * Serializable tag record; neither field has a default, so decoding requires both.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SeoTagDto(
    val id: Long,
    val label: String,
)
