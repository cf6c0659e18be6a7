/*
 * Enumerates the nine coupon segment values, A through H and Z.
 */
package ru.vk.store.feature.payments.coupon.api.domain

enum class CouponSegment {
    A,
    B,
    C,
    D,
    E,
    F,
    G,
    H,
    Z
}
