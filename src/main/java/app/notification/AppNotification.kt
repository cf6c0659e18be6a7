package app.notification

import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType

/**
 * One notification the app shows: its type (for analytics), texts, the deeplink it opens, its
 * icon, the reminder controller's "later" flag, and the id it is shown under.
 */
data class AppNotification(
    val type: RuStoreNotificationType,
    val title: String,
    val text: String,
    val deeplink: String?,
    val icon: AppNotificationIcon?,
    val later: Boolean,
    val id: Int,
)
