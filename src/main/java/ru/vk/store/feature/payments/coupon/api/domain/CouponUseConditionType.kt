/*
 * Enumerates coupon usage restrictions: none, or valid on first purchase only.
 */
package ru.vk.store.feature.payments.coupon.api.domain

enum class CouponUseConditionType {
    NONE,
    FIRST_PURCHASE_ONLY
}
