/*
 * Serializable coupon date range, with both ends kept as unparsed strings.
 */
package ru.vk.store.feature.payments.coupon.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class CouponDateIntervalDto(
    val startDate: String,
    val endDate: String,
)
