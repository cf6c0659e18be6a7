/*
 * Gives each notification mode a string key: an enabled mode reuses its frequency's key, and a
 * disabled mode uses "DISABLED".
 */
package app.notification2

import ru.vk.store.feature.notification.settings.api.domain.NotificationFrequency

sealed class NotificationMode(val key: String) {
    data class Enabled(val frequency: NotificationFrequency) : NotificationMode(frequency.key)
    data object Disabled : NotificationMode("DISABLED")
}
