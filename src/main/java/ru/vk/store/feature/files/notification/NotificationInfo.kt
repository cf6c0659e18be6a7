package ru.vk.store.feature.files.notification

import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType

/**
 * What a download notification shows: its channel type, id, tap deeplink, title, icon and progress.
 */
data class NotificationInfo(
    val type: RuStoreNotificationType,
    val id: Int,
    val deeplink: String?,
    val title: String? = null,
    val icon: NotificationIcon? = null,
    val progress: NotificationProgress? = null,
)

sealed interface NotificationIcon {
    data class Url(val url: String) : NotificationIcon
}

/** Percent done, 0..100. */
data class NotificationProgress(val percent: Int)
