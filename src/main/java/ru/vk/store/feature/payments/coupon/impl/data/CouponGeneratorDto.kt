/*
 * Serializable record describing one coupon generator: nominal, validity interval and segment.
 */
package ru.vk.store.feature.payments.coupon.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.payments.coupon.api.domain.CouponSegment

/**
 * Fields defaulting to null may be absent from decoded input; the other four are required.
 */
@Serializable
internal data class CouponGeneratorDto(
    val deeplinkUuid: String,
    val couponId: String? = null,
    val nominal: Long,
    val couponInterval: CouponDateIntervalDto,
    val segment: CouponSegment,
    val shortDescription: String? = null,
    val minProductPrice: Long? = null,
    val useConditionType: String? = null
)
