/*
 * Exposes one property and eight getters, each handing out one collaborator of the self-update
 * feature; read each member by its declared type. The interface is internal, so only its own
 * module can see it.
 */
package updateapi

import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import rustore.update.process.UpdateAnalyticsReporter
import update.CancelUpdateDownloadingUseCase
import update.UpdateFetcher
import update.UpdateListener
import update.UpdateRepository

/**
 * What the store app's self-update component hands to the screens and workers that use it.
 */
internal interface UpdateComponent {
    /**
     * This property's type is the use case that cancels the store's own update download.
     */
    val updateConfig: CancelUpdateDownloadingUseCase

    /**
     * Each getter below gives one collaborator, of the type it declares.
     */
    fun getUpdateState(): UpdateFetcher
    fun getUpdateApi(): RuStoreApkRepository
    fun getUpdateTask(): UpdateAnalyticsReporter
    fun getRemoteConfig(): RuStoreUpdateRemoteConfig
    fun getUpdateStatus(): UpdateRepository
    fun getRepository(): InstallRequestQueue
    fun getUpdateManager(): UpdateListener
    fun getNavigator(): UuidFactory
}
