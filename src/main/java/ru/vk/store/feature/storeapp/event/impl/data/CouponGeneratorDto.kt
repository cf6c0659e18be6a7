/*
 * Serializable data holder pairing a deeplink UUID with coupon nominal, date interval and segment,
 * plus optional coupon id, description and minimum product price.
 */
package ru.vk.store.feature.storeapp.event.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.payments.coupon.api.domain.CouponSegment

/**
 * Properties defaulting to null may be absent when decoding; all others are required by
 * kotlinx.serialization.
 */
@Serializable
data class CouponGeneratorDto(
    val deeplinkUuid: String,
    val couponId: String? = null,
    val nominal: Long,
    val couponInterval: CouponDateIntervalDto,
    val segment: CouponSegment,
    val shortDescription: String? = null,
    val minProductPrice: Long? = null
)
