/*
 * Holds the same two constants as CouponsTabItem, but for coupon types.
 */
package ru.vk.store.feature.payments.coupon.impl.presentation

enum class CouponsType { ACTIVE, INACTIVE }
