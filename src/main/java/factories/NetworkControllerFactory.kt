package factories

import app.components.AppServices
import app.download.SegmentsMapperHolder
import ru.vk.store.feature.files.data.WorkManagerDownloadRepository
import ru.vk.store.feature.files.domain.FilesRemoteConfig

/**
 * Builds AppServices.networkController, which no file reads: the files feature's download
 * repository (app.download2.DownloadRepository, what AppComponent.createDownloadRepository hands
 * out), WorkManagerDownloadRepository over the fields no other controller takes (workManager, the
 * segments mapper) and the files remote config (installController).
 */
internal class NetworkControllerFactory(private val services: AppServices) {
    fun createNetworkController(): Any = WorkManagerDownloadRepository(
        services.workManager,
        SegmentsMapperHolder(services.cache),
        services.installController.value as FilesRemoteConfig,
    )
}
