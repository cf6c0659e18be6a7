package factories

import app.components.AppServices
import app.download.DownloadHandler
import app.download.DownloadPreferences
import app.download.StorageDownloadSource
import ru.vk.store.feature.files.domain.FilesRemoteConfig

/**
 * Builds AppServices.notificationController, the download storage (app.download2.DownloadStorage)
 * that JobCleanupTask hands to DownloadTrafficTracker: StorageDownloadSource over the files data
 * source (appUpdatesController), the remote files data source (downloadController) and the files
 * remote config (installController).
 */
internal class ControllerFactory(private val services: AppServices) {
    fun createNotificationsController(): Any = StorageDownloadSource(
        services.appUpdatesController.value as DownloadHandler,
        services.downloadController.value as DownloadPreferences,
        services.installController.value as FilesRemoteConfig,
        services.dispatchers,
    )
}
