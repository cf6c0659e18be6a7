package app.notification

import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType

/**
 * What one shown notification says: its type (the channel it is shown on, and the one it replaces),
 * texts, the deeplink it opens, its icon, whether it may make a sound, and how many apps it counts.
 */
data class NotificationContent(
    val type: RuStoreNotificationType,
    val title: String,
    val text: String,
    val deeplink: String?,
    val icon: AppNotificationIcon? = null,
    val isSoundEnabled: Boolean,
    val appsCount: Int,
)
