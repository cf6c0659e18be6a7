/*
 * Carries aggregator details for kotlinx.serialization; only displayedSource and
 * sourceInformerText have defaults, which fall back to null.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AggregatorInfoDto(
    val companyName: String?,
    val source: String?,
    val displayedSource: String? = null,
    val sourceInformerText: String? = null,
)
