/*
 * Bundles the coupon and app data passed to the app-download coupon details screen; being
 * serializable, it can travel inside a navigation destination. Amounts are Long, minProductPrice
 * may be null, and validity is bounded by LocalDateTime values.
 */
package ru.vk.store.feature.payments.coupon.details.api.presentation

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.vk.store.feature.payments.coupon.api.domain.CouponSegment
import ru.vk.store.feature.payments.coupon.api.domain.CouponUseConditionType

@Serializable
data class CouponAppDownloadArgs(
    val couponUuid: String,
    val packageName: String,
    val segment: CouponSegment,
    val nominal: Long,
    val minProductPrice: Long?,
    val couponStartDate: LocalDateTime,
    val couponEndDate: LocalDateTime,
    val useConditionType: CouponUseConditionType,
    val appName: String,
    val appIconUrl: String,
)
