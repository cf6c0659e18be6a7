package app.notification

/**
 * Where a notification's icon comes from.
 */
sealed interface AppNotificationIcon {
    data class Url(val url: ru.vk.store.lib.primitive.common.Url) : AppNotificationIcon
}
