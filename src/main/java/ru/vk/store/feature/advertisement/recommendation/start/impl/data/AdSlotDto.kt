/*
 * Serializable ad slot entry with a numeric slot id and a deprecated source flag.
 */
package ru.vk.store.feature.advertisement.recommendation.start.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdSlotDto(
    @Deprecated("Deprecated field")
    val sspSource: Boolean,
    val slotId: Int
)
