/*
 * Three layout variants for coupon decoration, including an app-download arrangement.
 */
package ru.vk.store.feature.payments.coupon.ui

enum class CouponDecorationLayout {
    HORIZONTAL,
    VERTICAL,
    APP_DOWNLOAD,
}
