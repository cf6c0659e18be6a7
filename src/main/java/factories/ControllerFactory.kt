package factories

import app.components.AppServices

/**
 * Builds AppServices.notificationController, the download storage (app.download2.DownloadStorage)
 * that JobCleanupTask hands to DownloadTrafficTracker. Its one implementation,
 * app.download.StorageDownloadSource, and the files data sources it reads are not in the build
 * yet; like AppComponent.createDownloadStorage, this says so rather than build something else.
 */
internal class ControllerFactory(private val services: AppServices) {
    fun createNotificationsController(): Any =
        throw UnsupportedOperationException("DownloadStorage: StorageDownloadSource is not in the build")
}
