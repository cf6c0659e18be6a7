/*
 * Pairs a store app with its DownloadStatus, its installed record if any, and a restore-available
 * flag.
 */
package app.download3

import app.install.paths.InstalledApp
import ru.vk.store.feature.storeapp.api.domain.StoreApp

data class StatusedApp (
    val storeApp: StoreApp,
    val status: DownloadStatus,
    val installedApp: InstalledApp?,
    val restoreAvailable: Boolean
) {
}
