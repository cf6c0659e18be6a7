/*
 * Serializable record of the app a coupon refers to, whose icon URL may be null.
 */
package ru.vk.store.feature.payments.coupon.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class CouponAppInfoDto(
    val appName: String,
    val packageName: String,
    val appIconUrl: String?,
)
