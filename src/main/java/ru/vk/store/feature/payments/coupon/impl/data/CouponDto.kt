/*
 * Holds one coupon as kotlinx.serialization decodes it, with nested interval and app DTOs and
 * domain types for resolution and segment.
 */
package ru.vk.store.feature.payments.coupon.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.payments.coupon.api.domain.CouponResolution
import ru.vk.store.feature.payments.coupon.api.domain.CouponSegment

/**
 * Only useConditionType may be missing from input; minProductPrice and resolution accept null but
 * still need their keys under default Json settings.
 */
@Serializable
data class CouponDto(
    val id: String,
    val nominal: Long,
    val minProductPrice: Long?,
    val shortDescription: String,
    val couponInterval: CouponDateIntervalDto,
    val status: String,
    val resolution: CouponResolution?,
    val app: CouponAppInfoDto,
    val segment: CouponSegment,
    val useConditionType: String? = null,
)
