/*
 * Serializable ad slot record: numeric id, format and screen type, plus optional position, source
 * and banner count.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.Serializable

/**
 * Only bannerCount has a default, so decoding tolerates a missing bannerCount key.
 */
@Serializable
internal data class AdminAdSlotDto(
    val slotId: Int,
    val format: String,
    val screenType: String,
    val position: Int?,
    val source: String?,
    val bannerCount: Int? = null,
)
