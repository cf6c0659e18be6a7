/*
 * Holds an SEO tag's typed identifier and label, encodable with kotlinx serialization.
 */
package ru.vk.store.feature.storeapp.seotag.api.domain

import kotlinx.serialization.Serializable

@Serializable
data class SeoTag(
    val id: SeoTagId,
    val label: String,
)
