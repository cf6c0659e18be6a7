/*
 * Three loyalty notification states, listed in declaration order.
 */
package ru.vk.store.feature.loyalty.api.domain

enum class LoyaltyNotificationStatus {
    START_FROM_NOTIFICATION_CENTER,
    READY,
    STARTED,
}
