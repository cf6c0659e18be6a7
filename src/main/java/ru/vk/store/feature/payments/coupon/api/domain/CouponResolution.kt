/*
 * Enumerates four outcome states a coupon can end in.
 */
package ru.vk.store.feature.payments.coupon.api.domain

enum class CouponResolution {
    USED,
    EXPIRED,
    CANCELLED,
    NOT_USED
}
