/*
 * Lists the choices for how often app update notifications are shown. Each choice pairs a string
 * key with an interval in days.
 */
package ru.vk.store.feature.notification.settings.api.domain

/**
 * Частота показа уведомлений об обновлении приложений
 */
enum class NotificationFrequency(
    val key: String,
    val daysInterval: Int,
) {
    /**
     * Each key spells out its constant's name exactly, and this choice alone has a zero-day
     * interval.
     */
    IMMEDIATELY(
        key = "IMMEDIATELY",
        daysInterval = 0,
    ),
    ONCE_A_DAY(
        key = "ONCE_A_DAY",
        daysInterval = 1,
    ),
    ONCE_A_WEEK(
        key = "ONCE_A_WEEK",
        daysInterval = 7,
    ),
    ONCE_A_2_WEEKS(
        key = "ONCE_A_2_WEEKS",
        daysInterval = 14,
    ),
    /**
     * A month is counted here as a flat 30 days.
     */
    ONCE_A_MONTH(
        key = "ONCE_A_MONTH",
        daysInterval = 30,
    );
}
