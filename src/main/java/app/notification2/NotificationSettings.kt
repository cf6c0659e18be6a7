/*
 * Holds one snapshot of notification settings: the mode, the flex interval and start-hour
 * variants, and the instant of the last notification.
 */
package app.notification2

import kotlinx.datetime.Instant

data class NotificationSettings(
    val notificationFrequencyVariant: NotificationMode,
    val flexIntervalHours: Int,
    val startHoursVariants: List<Int>,
    val notifiedAt: Instant,
)
