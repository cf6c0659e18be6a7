/*
 * Keeps a property reference to autoUpdateEnabled that AutoUpdateEnabledMapper reads through get.
 */
package app.update.tv

import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto

internal object AutoUpdateEnabledProperty {
    val AUTO_UPDATE_ENABLED = AutoUpdateConfigDto::autoUpdateEnabled
}
