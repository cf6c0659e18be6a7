/*
 * Plain enum of six trigger kinds; declaration order fixes each ordinal.
 */
package ru.vk.store.feature.permission.trigger.api.domain

enum class TriggerType { REVIEW, PURCHASE, PAYMENT_METHOD, KIOSK, COUPON, INSTALL_COUNT }
