/*
 * Serializable start and end dates of an interval, kept as raw strings without parsing.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class CouponDateIntervalDto(
    val startDate: String,
    val endDate: String,
)
