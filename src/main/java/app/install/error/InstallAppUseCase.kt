package app.install.error

import analytics.events.ScreenPoint
import app.install.paths.InstalledApp
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/**
 * Queues the install or update of a store app. Implemented by EnqueueInstallUseCase; the install
 * delegate calls it as a function, the auto-update controller by name.
 */
interface InstallAppUseCase {

    fun enqueue(
        app: StoreApp,
        installedApp: InstalledApp?,
        screenPointAnalytics: ScreenPoint?,
        analyticsParamsRequest: Map<String, String>?,
        apkSourceRequest: ApkSource,
    )

    operator fun invoke(
        app: StoreApp,
        installedApp: InstalledApp?,
        screenPointAnalytics: ScreenPoint?,
        analyticsParamsRequest: Map<String, String>?,
        apkSourceRequest: ApkSource,
    ) = enqueue(app, installedApp, screenPointAnalytics, analyticsParamsRequest, apkSourceRequest)
}
