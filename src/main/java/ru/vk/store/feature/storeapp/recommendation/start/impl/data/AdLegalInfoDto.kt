/*
 * Serializable legal info for an ad; decoding fails without erid, while details and inn default to
 * null.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdLegalInfoDto(
    val details: String? = null,
    val inn: String? = null,
    val erid: String,
)
