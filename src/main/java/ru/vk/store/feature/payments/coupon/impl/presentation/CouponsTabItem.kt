/*
 * Two constants, ACTIVE and INACTIVE, name the coupon tabs by status.
 */
package ru.vk.store.feature.payments.coupon.impl.presentation

enum class CouponsTabItem { ACTIVE, INACTIVE }
